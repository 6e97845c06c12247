/*
 * Shows a paged, pull-to-refresh list of asset flow records. Pull-down resets page to 1 and
 * reloads, while pull-up requests the current page. Each non-empty successful reply adds its
 * records to the list, notifies the adapter and advances page. Token errors 103 and 106 refresh
 * the token and repeat the same request, and 104 shows the locked-account dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.rd.act.adapter.AssetFlowAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RAssetFlowRjdjBean;
import com.rd.app.bean.s.SBenefitBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

public class AssetFlowHtdqFrag extends BasicFragment<Frag_benefitlist> {

    private AssetFlowAdapter adapter;
    /**
     * The adapter is given this list at creation, and every change to it here is followed by
     * notifyDataSetChanged.
     */
    private List<RAssetFlowRjdjBean.AssetFlowRjdj> records = new ArrayList<>();
    /**
     * page is the next page to request: it starts at 1 and rises by one after each non-empty load,
     * e.g. two loads take it 1 → 2 → 3.
     */
    private int page = 1;
    private Dialog lockedDialog;
    /**
     * Suppresses the empty-list toast only for the first empty page-1 reply.
     */
    private boolean firstLoad = true;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setupList();

        loadRecords();
    }

    private void setupList() {
        adapter = new AssetFlowAdapter(getActivity(), records);

        // BOTH enables both the pull-down and the pull-up gesture on the list.
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up leaves page as is, because page already points past the last loaded
                // page.
                loadRecords();
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
    }

    private void loadRecords() {
        SBenefitBean sBenefitBean = new SBenefitBean();
        sBenefitBean.setPage(page);
        ApiClient.postRequestWithCallback("member/account/myTermFinanceAccountLogJson.html", sBenefitBean, RAssetFlowRjdjBean.class, new JsonRequestTask<RAssetFlowRjdjBean>(getActivity(), viewHolder.benefitlist_lv) {
            @Override
            protected void onSuccess(RAssetFlowRjdjBean bean, int errcode) {
                switch (errcode) {
                    case 9999:
                        // An empty page 1 clears old rows and returns before page++, so page stays
                        // 1; the first such reply is silent and later ones show "暂无记录". An empty
                        // later page keeps the current rows and page, so the next pull-up asks for
                        // the same page again.
                        if (page == 1 && bean.getData().size() == 0) {
                            records.clear();
                            adapter.notifyDataSetChanged();
                            if (firstLoad) {
                                firstLoad = false;
                                return;
                            } else {
                                ToastUtil.showToast("暂无记录");
                                return;
                            }
                        } else if (page != 1 && bean.getData().size() == 0) {
                            ToastUtil.showToast("没有更多内容");
                            return;
                        }
                        // Page 1 replaces the list and later pages append, e.g. 10 rows plus a
                        // page 2 of 10 rows gives 20.
                        if (page == 1) {
                            records.clear();
                        }
                        for (RAssetFlowRjdjBean.AssetFlowRjdj assetFlowRjdj : bean.getData()) {
                            records.add(assetFlowRjdj);
                        }
                        adapter.notifyDataSetChanged();
                        page++;
                        break;
                    // 刷新令牌后重试
                    case 103:
                    // The retry after a refresh reuses the current page, which the failed request
                    // never advanced.
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadRecords();
                            }
                        });
                        break;
                    case 104:
                        // Created once and shown only when not already visible, so repeated 104
                        // replies do not stack dialogs.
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
