/*
 * Lets the user redeem principal from a current finance product. On creation it starts two
 * independent requests: one for the redeemable principal, which bounds the amount the user may
 * enter, and one for the product uuid that the redeem request needs. The button checks the amount
 * against the redeemable principal, and submitRedeem then posts it together with the uuid. On
 * success it opens the redeem success screen and passes on the "from" extra. Response codes 103
 * and 106 refresh the token and retry, and 104 shows one shared locked-account dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.LogAct;
import com.rd.app.activity.mine.RedeemSuccessAct;
import com.rd.app.bean.r.RMainProductBean;
import com.rd.app.bean.s.SInitRedeemBean;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.bean.s.SRedeemBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_redeem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 赎回页面
 */
public class RedeemFrag extends BasicFragment<Frag_redeem> {

    /**
     * Stays 0.0 until the principal request returns, so until then any positive amount fails the
     * upper-bound check.
     */
    private double redeemableAmount;  //可赎回本金
    private String redeemAmount;      //赎回申请金额

    /**
     * Filled in by loadProduct; submitRedeem refuses to send while it is still null.
     */
    private String financeUuid;
    private String fromSource;
    private boolean fixDecimals = false;

    private Dialog lockedDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The "from" extra decides how the record icon behaves and is forwarded to the success
        // screen.
        fromSource = getActivity().getIntent().getStringExtra("from"); //记录是从哪个页面进入
        setTitleBarRightIcon(true, "赎回", R.drawable.icon_jl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When this screen was opened from the record list, finishing returns there;
                // otherwise a new record screen opens and is told it came from "redeem".
                if ("log".equals(fromSource)) {
                    ActivityUtils.finishActivity(getActivity());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("from", "redeem");
                    ActivityUtils.startActivity(getActivity(), LogAct.class, intent);
                }
            }
        });
        setupListeners();
        loadRedeemableAmount();
        loadProduct();
    }

    private void setupListeners() {
        // 小数超过两位时去掉最后输入的字符
        viewHolder.redeem_et_money.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the recharge screen: three or more characters after the last dot,
                // as in "5.678" (5 - 1 = 4), marks the last character for removal.
                if (s.toString().contains(".")) {
                    if (s.length() - s.toString().lastIndexOf(".") >= 4) {
                        fixDecimals = true;
                    } else {
                        fixDecimals = false;
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (fixDecimals) {
                    viewHolder.redeem_et_money.setText(s.toString().substring(0, s.toString().length() - 1));
                    viewHolder.redeem_et_money.setSelection(viewHolder.redeem_et_money.getText().length());
                }
            }
        });

        viewHolder.redeem_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lone decimal point counts as empty, as formatInput leaves nothing of it.
                redeemAmount = viewHolder.redeem_et_money.getText().toString().trim();
                if (ToastUtil.formatInput(redeemAmount).isEmpty()) {
                    ToastUtil.showToast("请输入赎回金额");
                    return;
                } else {
                    redeemAmount = ToastUtil.formatInput(redeemAmount);
                    if (Double.valueOf(redeemAmount) <= 0) {
                        ToastUtil.showToast("赎回金额必须大于0");
                        return;
                    } else if (Double.valueOf(redeemAmount) > redeemableAmount) {
                        ToastUtil.showToast("赎回金额不能大于可赎回本金");
                        return;
                    }
                }
                submitRedeem();
            }
        });
    }

    private void loadRedeemableAmount() {
        SInitRedeemBean param = new SInitRedeemBean();
        // The finance id is fixed at 1, and the response field totalWaitAccount is both shown and
        // kept as the upper bound for redeeming.
        param.setFinanceId(1);
        ApiClient.postRequest("member/invest/myCurrentFinanceRedeem.html", param, new JsonCallback(getActivity()) {

            @Override
            protected void onResponse(JSONObject jsonObject, int rCode) throws JSONException {
                switch (rCode) {
                    case 9999:
                        double amount = jsonObject.getDouble("totalWaitAccount");
                        viewHolder.redeem_tv_capital.setText("可赎回本金(元)：" + ToastUtil.formatMoney(String.valueOf(amount)));
                        redeemableAmount = amount;
                        break;
                    case 103:
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() { loadRedeemableAmount(); }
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
                }
            }
        });
    }

    private void loadProduct() {
        // No token refresh and no locked-account handling here; any code other than 9999 leaves
        // financeUuid null.
        ApiClient.postRequestWithCallback("finanTerm/index.html", new SNoBean(), RMainProductBean.class, new JsonRequestTask<RMainProductBean>() {
            @Override
            protected void onSuccess(RMainProductBean response, int rCode) {
                switch (rCode) {
                    case 9999:
                        financeUuid = response.getCurrentFinanceModel().getUuid();
                        break;
                }
            }
        });
    }

    private void submitRedeem() {
        // A null uuid means the product request has not succeeded, so the user is asked to leave
        // and retry instead of sending an incomplete request.
        if (financeUuid == null) {
            ToastUtil.showToast("网络异常，请退出页面重试");
        } else {
            SRedeemBean param = new SRedeemBean();
            param.setMoney(redeemAmount);
            param.setUuid(financeUuid);
            ApiClient.postRequest("additional/finanCurrent/redeemFinance.html", param, new JsonCallback(getActivity()) {

                @Override
                protected void onResponse(JSONObject jsonObject, int rCode) throws JSONException {
                    switch (rCode) {
                        case 9999:
                            Intent intent = new Intent();
                            // Forwarding the source lets the success screen know which screen
                            // started the flow; the forwarding is skipped when none was given.
                            if (fromSource != null) intent.putExtra("from", fromSource);
                            ActivityUtils.startActivityAndFinish(getActivity(), RedeemSuccessAct.class, intent);
                            break;
                        case 103:
                        case 106:
                            // The retry calls submitRedeem again, which reads redeemAmount and
                            // financeUuid as they are at that moment rather than as they were
                            // first sent.
                            refreshUserToken(new RefreshCallback() {
                                @Override
                                public void onRefreshed() { submitRedeem(); }
                            });
                            break;
                        case 104:
                            // The same dialog instance is shared with the principal request, so a
                            // 104 from either request shows it at most once at a time.
                            if (lockedDialog == null) {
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
    }

}
