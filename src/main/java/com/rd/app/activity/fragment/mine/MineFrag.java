/*
 * Shows the signed-in user's account page: a masked username in the title, balances, and entry
 * points to recharge, withdraw, logs, coupons, settings and a support phone call. Data flows from
 * loadAccountInfo, which runs on every resume and on pull-down, into the amount views and into the
 * realNameStatus, bankNum and frozen fields. onClick reads those fields to decide whether recharge
 * or withdraw opens its screen, sends the user to settings, or shows a toast. The refreshing flag
 * links the delayed auto-refresh in onActivityCreated to the request callback, so the spinner is
 * not started after a load has already finished.
 */
package com.rd.app.activity.fragment.mine;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ScrollView;

import com.alsanex.main.R;
import com.alsanex.main.coupon.DiscountActivityManager;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.AccountSettingAct;
import com.rd.app.activity.mine.AssetAct;
import com.rd.app.activity.mine.BenefitAct;
import com.rd.app.activity.mine.LogAct;
import com.rd.app.activity.mine.RechargeAct;
import com.rd.app.activity.mine.RedeemLogAct;
import com.rd.app.activity.mine.WithdrawAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_mine;

import library.PullToRefreshBase;

public class MineFrag extends BasicFragment<Frag_mine> implements OnClickListener {
    private com.rd.app.activity.fragment.mine.MineFrag.ChangeListener callback;
    private Dialog dialog;
    /**
     * 1 means real-name verification is done; any other value, including the initial 0 before a
     * load succeeds, sends recharge and withdraw to SettingAct.
     */
    private int realNameStatus;
    /**
     * Number of bound bank cards from the last successful load; 0 sends recharge and withdraw to
     * SettingAct.
     */
    private int bankNum;
    /**
     * 1 blocks recharge with a toast; it is copied from the account response together with
     * cashFrozen, which blocks withdraw the same way.
     */
    private int rechargeFrozen;
    private int cashFrozen;
    /**
     * Passed to each account request task as its loading flag, and set to false after a successful
     * load.
     */
    private boolean showLoading = false;
    /**
     * Set just before the delayed auto-refresh and cleared by any account response.
     */
    private boolean refreshing = false;
    private String username;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Falls back to an all-asterisk placeholder when no user is stored or the username is
        // empty, so the masking below has a value in both cases.
        if (LocalDataStore.getInstance().getUserInfo() != null && !StringUtils.isEmpty(LocalDataStore.getInstance().getUserInfo().getUsername())) {
            username = LocalDataStore.getInstance().getUserInfo().getUsername();
        } else {
            username = "***********";
        }
        // Masks whichever of characters 3 to 6 the username has, for example "abcdefghijk" becomes
        // "abc****hijk".
        char[] cardNo = username.toCharArray();
        for (int i = 3; i <= 6 && i < cardNo.length; i++) {
            cardNo[i] = '*';
        }

        // The settings icon opens account settings with the verification status and card count
        // known at tap time, which are 0 until the first successful load.
        setTitleBarRightIcon(false, new String(cardNo), R.drawable.setting, new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("name_status", realNameStatus);
                intent.putExtra("bank_num", bankNum);
                ActivityUtils.startActivity(getActivity(), AccountSettingAct.class, intent);
            }
        });
        bindListeners();

        // 打开自动刷新列表
        refreshing = true;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 打开自动刷新列表
                if (refreshing) {
                    // Starts the pull spinner from code; the flag check keeps it from starting
                    // when onResume's request has already answered within the 200 ms delay.
                    viewHolder.pull_scroll.setRefreshing();
                }
            }
        }, 200);
    }

    /**
     * 绑定事件
     */
    private void bindListeners() {
        viewHolder.mine_iv_head.setOnClickListener(this);
        viewHolder.mine_tv_getback.setOnClickListener(this);
        viewHolder.mine_tv_interestinfo.setOnClickListener(this);
        viewHolder.mine_tv_log.setOnClickListener(this);
        viewHolder.mine_tv_money.setOnClickListener(this);
        viewHolder.mine_tv_coupons.setOnClickListener(this);
        viewHolder.mine_tv_securitysetting.setOnClickListener(this);
        // Only pull-down is enabled, which is why onPullUpToRefresh is left empty.
        viewHolder.pull_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        viewHolder.pull_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //设置用户名
                char[] cardNo = (LocalDataStore.getInstance().getUserInfo() != null ? LocalDataStore.getInstance().getUserInfo().getUsername() : MineFrag.this.username).toCharArray();
                // Masks positions 3 to 6 in the same way as onActivityCreated; the source is the
                // stored username when a user is stored, otherwise the cached field.
                for (int i = 3; i <= 6 && i < cardNo.length; i++) {
                    cardNo[i] = '*';
                }
                String username = new String(cardNo);
                viewHolder.actionbar_tv_title.setText(username);
                loadAccountInfo();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }
        });

        viewHolder.pull_scroll.setPull(true);

        viewHolder.ll_phone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below Android 6.0 the permission is granted at install time, so the call is
                // placed directly; from 6.0 on it must be granted at runtime first.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    //先判断有没有权限
                    if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // Request code 1001 is the one matched in onRequestPermissionsResult,
                        // which places the call once the permission is granted.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE}, 1001);
                    } else {
                        callPhone();
                    }
                } else {
                    callPhone();
                }


            }
        });
    }

    /**
     * Starts a direct call with ACTION_CALL, which needs CALL_PHONE; the phone row checks or
     * requests it first on Android 6.0 and above.
     */
    private void callPhone() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:4000-000-000"));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1001:
                // An empty result array, as when the request is interrupted, counts as a refusal
                // and shows a toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    ToastUtil.showToast("你没有设置权限，不能更新");
                }
                break;
            default:
                // Other request codes are left to the base fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        }
    }

    /**
     * 绑定充提按钮的事件
     */
    private void bindRechargeClicks() {
        // Called only after a successful account load, so these two buttons reach onClick only
        // once the verification, card and frozen flags have been filled from the server.
        viewHolder.mine_tv_recharge.setOnClickListener(this);
        viewHolder.mine_tv_withdraw.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        //设置用户名
        char[] cardNo = (LocalDataStore.getInstance().getUserInfo() != null ? LocalDataStore.getInstance().getUserInfo().getUsername() : this.username).toCharArray();
        // Refreshes the masked title and reloads the account on every resume, so values changed on
        // screens opened from here show when the user comes back.
        for (int i = 3; i <= 6 && i < cardNo.length; i++) {
            cardNo[i] = '*';
        }
        String username = new String(cardNo);
        viewHolder.actionbar_tv_title.setText(username);
        loadAccountInfo();
        super.onResume();
    }


    private void loadAccountInfo() {
        // 已登录时才加载账户信息
        if (MyApplication.getInstance().hasUserInfo) {
            // Posts the token bean to the account endpoint; the response is parsed into
            // RAccountBean and handed to onSuccess with the server result code.
            ApiClient.postRequestWithCallback("account/basic.html", new STokenBean(), RAccountBean.class, new JsonRequestTask<RAccountBean>(getActivity(), showLoading) {
                @Override
                protected void onSuccess(RAccountBean bean, int resultCode) {
                    // Every result code first stops the pull spinner and clears refreshing, so a
                    // token retry or an error code does not leave the spinner running.
                    viewHolder.pull_scroll.onRefreshComplete();
                    refreshing = false;
                    hideLoading();
                    switch (resultCode) {
                        case 103:
                        case 106:
                            // Codes 103 and 106 refresh the user token, after which the whole load
                            // is repeated.
                            refreshUserToken(new RefreshCallback() {
                                @Override
                                public void onRefreshed() {
                                    loadAccountInfo();
                                }
                            });
                            break;

                        case 104:
                            // The locked-account dialog is built once and reused; the isShowing
                            // check avoids showing it again when later responses also report 104.
                            if (dialog == null) {
                                dialog = dialogBuilder.showAccountLockedDialog(getActivity());
                            }
                            if (!dialog.isShowing()) {
                                dialog.show();
                            }
                            break;
                        case 9999:

                            // 9999 is the success case: balances are formatted for display, and
                            // earnings go through formatDecimal on a Double first.
                            viewHolder.mine_tv_usemoney.setText(ToastUtil.formatMoney(bean.getUse_money()));
                            viewHolder.mine_tv_yesinterest.setText(ToastUtil.formatMoney(ToastUtil.formatDecimal(Double.valueOf(bean.getEarn_amount()))));
                            viewHolder.mine_tv_investmoney.setText(ToastUtil.formatMoney(bean.getInvest_ing_amount()));

                            realNameStatus = bean.getRealname_status();
                            bankNum = bean.getBank_num();
                            rechargeFrozen = bean.getRechargeFreeze();
                            cashFrozen = bean.getCashFreeze();
                            showLoading = false;
                            LocalDataStore.getInstance().setAccount(bean);
                            // Wires recharge and withdraw only now that the flags above are set;
                            // any other result code ends with only the spinner stopped.
                            bindRechargeClicks();
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_iv_head:
                Intent intent = new Intent();
                intent.putExtra("name_status", realNameStatus);
                intent.putExtra("bank_num", bankNum);
                ActivityUtils.startActivity(getActivity(), AccountSettingAct.class, intent);
                break;
            case R.id.mine_tv_recharge:
                // Logs the tap before any gating, so it is counted even when the user is
                // redirected or blocked.
                ApiClient.sendClickStatistics("WB52001", "BT520010001", "充值按钮");
                // Gating order: unverified or no bank card goes to SettingAct with request code 2,
                // then a frozen recharge flag shows a toast, and only otherwise RechargeAct opens.
                // Example: realNameStatus 1, bankNum 2, rechargeFrozen 1 gives the toast.
                if (realNameStatus != 1) {
                    //实名认证
                    ActivityUtils.startActivityForResult(getActivity(), SettingAct.class, 2);
                } else {
                    if (bankNum == 0) {
                        // 绑定银行卡
                        ActivityUtils.startActivityForResult(getActivity(), SettingAct.class, 2);
                    } else {
                        if (rechargeFrozen == 1) {
                            ToastUtil.showToast("您的充值权限已被冻结");
                        } else {
                            ActivityUtils.startActivity(getActivity(), RechargeAct.class);
                        }
                    }
                }
                break;
            case R.id.mine_tv_withdraw:
                ApiClient.sendClickStatistics("WB52001", "BT520010002", "提现按钮");
                // Same gating as recharge, with cashFrozen deciding whether WithdrawAct opens.
                if (realNameStatus != 1) {
                    //实名认证
                    ActivityUtils.startActivityForResult(getActivity(), SettingAct.class, 2);
                } else {
                    if (bankNum == 0) {
                        // 绑定银行卡
                        ActivityUtils.startActivityForResult(getActivity(), SettingAct.class, 2);
                    } else {

                        if (cashFrozen == 1) {
                            ToastUtil.showToast("您的提现权限已被冻结");
                        } else {
                            ActivityUtils.startActivity(getActivity(), WithdrawAct.class);
                        }

                    }
                }
                break;
            case R.id.mine_tv_coupons:
                ApiClient.sendClickStatistics("WB52001", "BT520010003", "我的优惠券");
                ActivityUtils.startActivity(getActivity(), DiscountActivityManager.class);
                break;
            case R.id.mine_tv_securitysetting:
                //没有登陆，跳到登录界面
                if (!MyApplication.getInstance().hasUserInfo) {
                    //未登录
                    ActivityUtils.startActivity(getActivity(), LoginAct.class);
                    // Gives the login screen a slide animation on entry.
                    getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                } else {
                    ActivityUtils.startActivityForResult(getActivity(), SettingAct.class, 2);
                }
                break;
            case R.id.mine_tv_interestinfo:
                ActivityUtils.startActivityForResult(getActivity(), BenefitAct.class, 1);
                break;
            case R.id.mine_tv_log:
                Intent intent2 = new Intent();
                intent2.putExtra("name_status", realNameStatus);
                intent2.putExtra("bank_num", bankNum);
                // Passes the same verification and card extras as the head icon.
                ActivityUtils.startActivity(getActivity(), LogAct.class, intent2, 2);
                break;
            case R.id.mine_tv_money:
                ActivityUtils.startActivity(getActivity(), AssetAct.class);
                break;
            case R.id.mine_tv_getback:
                ActivityUtils.startActivity(getActivity(), RedeemLogAct.class);
                break;
        }
    }

    public void setChangeListener(com.rd.app.activity.fragment.mine.MineFrag.ChangeListener callback) {
        this.callback = callback;
    }

    public interface ChangeListener {
        void refresh(int index, int statusCode);
    }

}
