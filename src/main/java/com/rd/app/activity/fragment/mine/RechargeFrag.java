/*
 * Shows the recharge screen, where the user enters an amount, checks it and then opens a web page
 * that carries out the recharge. Each onResume fetches the account's usable balance through
 * loadBalance. The click handler stores the formatted amount in rechargeAmount, and startRecharge
 * then builds the page URL from that field. When the web page returns RESULT_OK for request 1,
 * onActivityResult opens the success screen and finishes this one. A text watcher keeps input to
 * two decimals by setting a flag in onTextChanged that afterTextChanged then acts on.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.RechargeSuccessAct;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.s.SRechargeBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_recharge;

/**
 * 充值页面
 */
public class RechargeFrag extends BasicFragment<Frag_recharge> {

    /**
     * Written by the button handler after formatting and read by startRecharge; it holds a
     * non-empty numeric string only once every check has passed.
     */
    private String rechargeAmount;    //充值金额
    private double minMoney;
    /**
     * Set in onTextChanged and read in afterTextChanged of the same edit, which carries the
     * decision between the two callbacks.
     */
    private boolean tooManyDecimals = false;

    private Dialog lockedDialog;
    /**
     * Passed to the request task on every balance load; stays true until the first response with
     * code 9999 has filled in the balance.
     */
    private boolean firstLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "充值", null);
        setupListeners();
    }

    private void setupListeners() {
        // 小数超过两位时去掉最后输入的字符
        viewHolder.recharge_et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The flag is only updated when a dot is present. For "12.345" the length is 6 and
                // the last dot is at 2, so 6 - 2 = 4 sets the flag; for "12.34" the result is 3,
                // which clears it.
                if (s.toString().contains(".")) {
                    if (s.length() - s.toString().lastIndexOf(".") >= 4) {
                        tooManyDecimals = true;
                    } else {
                        tooManyDecimals = false;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText fires this watcher again on the trimmed text, and "12.34" then clears
                // the flag, so the trimming stops after one character.
                if (tooManyDecimals) {
                    viewHolder.recharge_et_money.setText(s.toString().substring(0, s.toString().length() - 1));
                    viewHolder.recharge_et_money.setSelection(viewHolder.recharge_et_money.getText().length());
                }
            }
        });

        viewHolder.recharge_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ToastUtil.isFastDoubleClick()) {
                    // The double-click guard keeps one tap from starting two recharges; the
                    // minimum is read from the cached account on every click, not from the request
                    // in loadBalance.
                    rechargeAmount = ToastUtil.formatInput(viewHolder.recharge_et_money.getText().toString().trim());
                    if (rechargeAmount.isEmpty()) {
                        ToastUtil.showToast("请输入充值金额");
                        return;
                    } else {
                        minMoney = LocalDataStore.getInstance().getAccount().getRecharge_min_money();
                        if (Double.valueOf(rechargeAmount) < minMoney) {
                            ToastUtil.showToast("充值金额不可小于" + minMoney + "元");
                            return;
                        }
                    }
                    // This check runs after the account minimum, so an amount such as 0.05 is
                    // rejected here even when the minimum is lower.
                    if (Double.valueOf(rechargeAmount) < 0.1) {
                        ToastUtil.showToast("充值金额必须大于等于0.1元");
                        return;
                    }
                    startRecharge();
                }
            }
        });
    }

    @Override
    public void onResume() {
        // Runs on every resume, including the return from the recharge web page, so the balance
        // shown is fetched again.
        loadBalance(); //每次重新进入 都要刷新金额
        super.onResume();
    }

    private void loadBalance() {
        ApiClient.postRequestWithCallback("account/basic.html", new STokenBean(), RAccountBean.class, new JsonRequestTask<RAccountBean>(getActivity(), firstLoad) {

            @Override
            protected void onSuccess(RAccountBean response, int rCode) {
                // 9999 is the code that carries balance data; 103 and 106 refresh the token and
                // then call loadBalance again; 104 shows the locked-account dialog; any other code
                // does nothing.
                switch (rCode) {
                    case 9999:
                        viewHolder.recharge_tv_usemoney.setText("账户余额(元)：" + ToastUtil.formatMoney(response.getUse_money()));
                        firstLoad = false;
                        break;
                    case 103:
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() { loadBalance(); }
                        });
                        break;
                    case 104:
                        // The dialog is built once and reused, and it is shown only when it is not
                        // already showing, so repeated 104 responses do not stack dialogs.
                        if(lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                }
            }
        });
    }

    private void startRecharge() {
        SRechargeBean param = new SRechargeBean();
        param.setMoney(rechargeAmount);

        Intent intent = new Intent();
        intent.putExtra("title", "充值");
        // The amount reaches the server only as part of this URL, built from SRechargeBean.
        intent.putExtra("url", ApiClient.buildUrl("member/recharge/doRecharge.html", param));
        ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, intent, 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The 1 matches the request code passed in startRecharge; a cancelled page or any other
        // result leaves the user on this screen.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ActivityUtils.startActivityAndFinish(getActivity(), RechargeSuccessAct.class);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
