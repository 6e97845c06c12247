/*
 * Hosts a three-page transaction record screen: investment, withdrawal and recharge log fragments
 * in a ViewPager, switched by three text tabs or by swiping. A page change restyles the tabs and
 * relabels one action button, whose click depends on the current page. Account flags first come
 * from the launching intent and are refreshed from the account request on every onResume; the
 * withdraw and recharge actions read them. When a child screen returns RESULT_OK for request code
 * 1, the investment log reloads its first page.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.RechargeAct;
import com.rd.app.activity.mine.WithdrawAct;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_log;

import java.util.ArrayList;
import java.util.List;

/**
 * 交易记录
 */
public class LogFrag extends BasicFragment<Frag_log> implements View.OnClickListener {
    private List<Fragment> fragments;
    /**
     * Kept as a field so onActivityResult can ask this page to reload.
     */
    private InvestLogFrag investLogFrag;
    private Dialog lockedDialog;
    /**
     * Read from the intent extra name_status (default 0) and overwritten by loadAccount. Only the
     * value 1 lets the withdraw and recharge actions get past SettingAct.
     */
    private int realnameStatus;
    /**
     * Count from the intent extra bank_num, refreshed by loadAccount. The value 0 sends both
     * actions to SettingAct.
     */
    private int bankNum;
    /**
     * Stays 0 until loadAccount succeeds. The value 1 blocks the recharge action with a toast.
     */
    private int rechargeFreeze;
    /**
     * Stays 0 until loadAccount succeeds. The value 1 blocks the withdraw action with a toast.
     */
    private int cashFreeze;
    /**
     * Intent extra from. The value redeem opens the screen on the withdrawal page.
     */
    private String fromPage;

    @Override public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "交易记录", null);
        realnameStatus = getActivity().getIntent().getIntExtra("name_status", 0);
        bankNum = getActivity().getIntent().getIntExtra("bank_num", 0);
        fromPage = getActivity().getIntent().getStringExtra("from");
        initViewPager();
        // This runs after initViewPager has registered the page listener, so moving from page 0 to
        // page 1 fires onPageSelected and restyles the tabs.
        if ("redeem".equals(fromPage)) {
            viewHolder.log_vp.setCurrentItem(1, false);
        }
    }

    private void initViewPager() {
        // The add order fixes the page indices that the tab clicks, the page listener and the
        // action button rely on: 0 is investments, 1 withdrawals, 2 recharges.
        fragments = new ArrayList<Fragment>();
        investLogFrag = new InvestLogFrag();
        WithdrawLogFrag withdrawLogFrag = new WithdrawLogFrag();
        RechargeLogFrag rechargeLogFrag = new RechargeLogFrag();
        fragments.add(investLogFrag);
        fragments.add(withdrawLogFrag);
        fragments.add(rechargeLogFrag);
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
        viewHolder.log_vp.setAdapter(adapter);
        // A limit of 3 keeps all three fragments attached instead of tearing down the pages away
        // from the current one.
        viewHolder.log_vp.setOffscreenPageLimit(3);
        viewHolder.log_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each case gives the selected tab the shape_blue_bg drawable and opaque white text.
            // It resets the other two to no background and grey 0xff666666 text, then sets the
            // button label. The button stays visible on every page.
            @Override public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        viewHolder.log_tv_invest.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.log_tv_invest.setTextColor(0xffffffff);
                        viewHolder.log_tv_withdraw.setBackgroundResource(0);
                        viewHolder.log_tv_withdraw.setTextColor(0xff666666);
                        viewHolder.log_tv_recharge.setBackgroundResource(0);
                        viewHolder.log_tv_recharge.setTextColor(0xff666666);
                        viewHolder.log_btn.setText("立即投资");
                        viewHolder.log_btn.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        viewHolder.log_tv_invest.setBackgroundResource(0);
                        viewHolder.log_tv_invest.setTextColor(0xff666666);
                        viewHolder.log_tv_withdraw.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.log_tv_withdraw.setTextColor(0xffffffff);
                        viewHolder.log_tv_recharge.setBackgroundResource(0);
                        viewHolder.log_tv_recharge.setTextColor(0xff666666);
                        viewHolder.log_btn.setVisibility(View.VISIBLE);
                        viewHolder.log_btn.setText("立即取现");
                        break;
                    case 2:
                        viewHolder.log_tv_invest.setBackgroundResource(0);
                        viewHolder.log_tv_invest.setTextColor(0xff666666);
                        viewHolder.log_tv_withdraw.setBackgroundResource(0);
                        viewHolder.log_tv_withdraw.setTextColor(0xff666666);
                        viewHolder.log_tv_recharge.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.log_tv_recharge.setTextColor(0xffffffff);
                        viewHolder.log_btn.setText("立即充值");
                        viewHolder.log_btn.setVisibility(View.VISIBLE);
                        break;
                }
            }

            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override public void onPageScrollStateChanged(int state) {
            }
        });
        viewHolder.log_tv_invest.setOnClickListener(this);
        viewHolder.log_tv_withdraw.setOnClickListener(this);
        viewHolder.log_tv_recharge.setOnClickListener(this);
        viewHolder.log_btn.setOnClickListener(this);
    }

    @Override public void onResume() {
        // Runs on every resume, so flags changed while another screen was in front are read again
        // before the next button tap.
        loadAccount();
        super.onResume();
    }

    // 查询用户账户基本信息
    private void loadAccount() {
        // Skipped when the application holds no user info, which leaves the intent values and zero
        // freeze flags in use.
        if (MyApplication.getInstance().hasUserInfo) {
            ApiClient.postRequestWithCallback("account/basic.html", new STokenBean(), RAccountBean.class, new JsonRequestTask<RAccountBean>() {
                @Override
                protected void onSuccess(RAccountBean bean, int tag) {
                    switch (tag) {
                        case 103:
                        case 106:
                            refreshUserToken(new RefreshCallback() {
                                @Override public void onRefreshed() {
                                    loadAccount();
                                }
                            });
                            break;
                        case 104:
                            if (lockedDialog == null) {
                                lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                            }
                            if (!lockedDialog.isShowing()) {
                                lockedDialog.show();
                            }
                            break;
                        case 9999:
                            // Only tag 9999 updates the four flags; the other tags leave their
                            // previous values.
                            LogFrag.this.realnameStatus = bean.getRealname_status();
                            LogFrag.this.bankNum = bean.getBank_num();
                            LogFrag.this.rechargeFreeze = bean.getRechargeFreeze();
                            LogFrag.this.cashFreeze = bean.getCashFreeze();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one InvestLogFrag uses when opening its detail and quit
        // screens. loadPage(1) fetches the first page again and, if it is non-empty, replaces the
        // investment rows.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ToastUtil.show("更改到期退出方式成功");
            investLogFrag.loadPage(1);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.log_tv_invest:
                viewHolder.log_vp.setCurrentItem(0, false);
                break;
            case R.id.log_tv_withdraw:
                viewHolder.log_vp.setCurrentItem(1, false);
                break;
            case R.id.log_tv_recharge:
                viewHolder.log_vp.setCurrentItem(2, false);
                break;
            case R.id.log_btn:
                // Page 0 finishes the hosting activity with an empty result intent. Pages 1 and 2
                // first require realnameStatus 1 and a non-zero bankNum, sending the user to
                // SettingAct otherwise, then check the matching freeze flag before opening
                // WithdrawAct or RechargeAct.
                switch (viewHolder.log_vp.getCurrentItem()) {
                    case 0:
                        ActivityUtils.finishWithResult(getActivity(), new Intent());
                        break;
                    case 1:
                        // For example, realnameStatus 1, bankNum 2 and cashFreeze 0 open
                        // WithdrawAct. With cashFreeze 1 only the toast appears, and
                        // realnameStatus 0 goes to SettingAct whatever the other flags are.
                        if (realnameStatus != 1) {
                            ActivityUtils.startActivity(getActivity(), SettingAct.class);
                        } else if (bankNum == 0) {
                            ActivityUtils.startActivity(getActivity(), SettingAct.class);
                        } else {
                            if (cashFreeze == 1) {
                                ToastUtil.show("您的提现权限已被冻结");
                            } else {
                                ActivityUtils.startActivity(getActivity(), WithdrawAct.class);
                            }
                        }
                        break;
                    case 2:
                        if (realnameStatus != 1) {
                            ActivityUtils.startActivity(getActivity(), SettingAct.class);
                        } else if (bankNum == 0) {
                            ActivityUtils.startActivity(getActivity(), SettingAct.class);
                        } else {
                            if (rechargeFreeze == 1) {
                                ToastUtil.show("您的充值权限已被冻结");
                            } else {
                                ActivityUtils.startActivity(getActivity(), RechargeAct.class);
                            }
                        }
                        break;
                }
                break;
        }
    }
}
