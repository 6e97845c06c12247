/*
 * Fetches the user's asset total and item list once, when the fragment's activity is created. It
 * shows the formatted total in a text view and the items in a list. The request carries only a
 * token bean. Tags 103 and 106 refresh the token and repeat loadAssets, tag 104 shows one reused
 * account-locked dialog, and tag 9999 fills the views.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;

import com.rd.act.adapter.KtAssetAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RTotalAssetBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_ktasset;

import java.util.ArrayList;
import java.util.List;

public class KtAssetFrag extends BasicFragment<Frag_ktasset> {
    private List<RTotalAssetBean.Kt> ktAssets;
    private KtAssetAdapter adapter;
    private Dialog lockedDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "星云快投资产", null);
        initAdapter();
        loadAssets();
    }

    private void initAdapter() {
        // The list is created before the request so the success handler can clear and refill it.
        // The adapter receives this list.
        ktAssets = new ArrayList<RTotalAssetBean.Kt>();
        adapter = new KtAssetAdapter(getActivity(), ktAssets);
        viewHolder.ktasset_lv.setAdapter(adapter);
    }

    private void loadAssets() {
        ApiClient.postRequestWithCallback("member/finanTerm/totalAsset.html", new STokenBean(), RTotalAssetBean.class, new JsonRequestTask<RTotalAssetBean>(getActivity()) {

            @Override
            protected void onSuccess(RTotalAssetBean rTotalAssetBean, int tag) {
                switch (tag) {
                    case 103:
                    case 106:
                        refreshUserToken(new RefreshCallback() {

                            @Override
                            public void onRefreshed() {
                                loadAssets();
                            }
                        });
                        break;
                    case 104:
                        // The dialog is created lazily once and shown only when it is not already
                        // visible, so repeated 104 replies reuse one dialog.
                        if (lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                    case 9999:
                        viewHolder.ktasset_tv_total.setText(ToastUtil.formatMoney(rTotalAssetBean.getBtTotal()));
                        // Clearing before adding means a repeated load replaces the rows instead
                        // of duplicating them.
                        ktAssets.clear();
                        for (RTotalAssetBean.Kt asset : rTotalAssetBean.getBtList()) {
                            ktAssets.add(asset);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }
}
