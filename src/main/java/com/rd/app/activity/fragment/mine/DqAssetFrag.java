/*
 * Shows a term-asset summary: a total plus three row groups of amount, principal and yield. All of
 * it is filled from one request to the total-asset endpoint, made when the activity is created.
 * The request sends only a token bean. Codes 103 and 106 refresh the token and repeat the request,
 * 104 shows an account-locked dialog, and 9999 fills the views.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RTotalAssetBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_dqasset;

import java.util.List;

/**
 * 定期资产
 */

public class DqAssetFrag extends BasicFragment<Frag_dqasset> {
    /**
     * Account-locked dialog, built on the first 104 response and reused after that.
     */
    private Dialog lockedDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "海豚定期资产",null);
        loadAsset();
    }

    private void loadAsset() {
        // Any code not listed in the switch leaves the views unchanged.
        ApiClient.postRequestWithCallback("member/finanTerm/totalAsset.html", new STokenBean(), RTotalAssetBean.class, new JsonRequestTask<RTotalAssetBean>(getActivity()) {
            @Override
            protected void onSuccess(RTotalAssetBean rTotalAssetBean, int customCode) {
                switch (customCode) {
                    case 103:
                    case 106:

                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadAsset();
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
                    case 9999://请求成功

                        viewHolder.dqasset_tv_total.setText(ToastUtil.formatMoney(rTotalAssetBean.getYpTotal()));

                        // Entries 0, 1 and 2 fill row groups 1, 2 and 3 in order. The list must
                        // hold at least three entries, and any beyond the third are not shown.
                        List<RTotalAssetBean.Dq> dqList = rTotalAssetBean.getYpList();
                        // In each group, getWaitTotal goes to the money view with a 元 suffix, and
                        // getWaitMoney and getWaitYields go to the capital and benefit views
                        // without one.
                        viewHolder.dqasset_tv_money1.setText(ToastUtil.formatMoney(dqList.get(0).getWaitTotal())+"元");
                        viewHolder.dqasset_tv_capital1.setText(ToastUtil.formatMoney(dqList.get(0).getWaitMoney()));
                        viewHolder.dqasset_tv_benefit1.setText(ToastUtil.formatMoney(dqList.get(0).getWaitYields()));

                        viewHolder.dqasset_tv_money2.setText(ToastUtil.formatMoney(dqList.get(1).getWaitTotal())+"元");
                        viewHolder.dqasset_tv_capital2.setText(ToastUtil.formatMoney(dqList.get(1).getWaitMoney()));
                        viewHolder.dqasset_tv_benefit2.setText(ToastUtil.formatMoney(dqList.get(1).getWaitYields()));

                        viewHolder.dqasset_tv_money3.setText(ToastUtil.formatMoney(dqList.get(2).getWaitTotal())+"元");
                        viewHolder.dqasset_tv_capital3.setText(ToastUtil.formatMoney(dqList.get(2).getWaitMoney()));
                        viewHolder.dqasset_tv_benefit3.setText(ToastUtil.formatMoney(dqList.get(2).getWaitYields()));
                        break;
                }
            }
        });
    }
}
