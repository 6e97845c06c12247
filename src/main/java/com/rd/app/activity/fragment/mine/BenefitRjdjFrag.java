/*
 * Lists benefit records page by page from the investor-list endpoint with finance id 1, and shows
 * the summed interest above the list. initList wires the adapter and pull gestures to the shared
 * benefits list. loadBenefits sends the request for the current page and merges the result.
 * Pull-down resets page to 1 first, while pull-up reuses page, which points past the last loaded
 * page. Codes 103 and 106 refresh the token and retry, 104 shows an account-locked dialog, and
 * 9999 carries the data.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rd.act.adapter.BenefitRjdjSimpleAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RBenefitRjdjBean;
import com.rd.app.bean.s.SBenefitBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 收益
 */

public class BenefitRjdjFrag extends BasicFragment<Frag_benefitlist> {
    /**
     * Backing list shared with the adapter; it is only changed in place, never reassigned.
     */
    private List<RBenefitRjdjBean.Benefit> benefits = new ArrayList<>();
    private BenefitRjdjSimpleAdapter adapter;
    private Dialog lockedDialog;
    /**
     * 1-based page for the next request, bumped only after a page that returned rows.
     */
    private int page = 1;
    private boolean firstLoad = true;

    /**
     * Loads page 1 directly once the list is wired; no delayed refreshing state is started here.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
        loadBenefits();
    }

    private void initList() {
        viewHolder.benefitlist_ll_total.setVisibility(View.VISIBLE);
        adapter = new BenefitRjdjSimpleAdapter(getActivity(), benefits);
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Set before loading, so the response clears the stale rows.
                BenefitRjdjFrag.this.page = 1;
                loadBenefits();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                loadBenefits();
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
    }

    private void loadBenefits() {
        SBenefitBean sBenefitBean = new SBenefitBean();
        // Every request carries finance id 1 and the current page.
        sBenefitBean.setFinanceId(1);
        sBenefitBean.setPage(page);
        ApiClient.postRequestWithCallback("member/benifit/investorList.html", sBenefitBean, RBenefitRjdjBean.class, new JsonRequestTask<RBenefitRjdjBean>(getActivity(), viewHolder.benefitlist_lv) {
            @Override
            protected void onSuccess(RBenefitRjdjBean rBenefitBean, int customCode) {
                switch (customCode) {
                    case 103:
                    case 106:

                        // Sends the request again with whatever page holds after the token
                        // refresh.
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadBenefits();
                            }
                        });
                        break;
                    case 104:

                        // The dialog is created on the first 104 response and reused; it is shown
                        // only if not already showing.
                        if (lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                    case 9999://请求成功

                        viewHolder.benefit_tv_total.setText(ToastUtil.formatMoney(ToastUtil.toDecimalString(rBenefitBean.getSumInterest())));
                        // The branches read the page field when the response arrives. Example: an
                        // empty page 1 on the first load only clears firstLoad, while a later
                        // empty page 1 also shows a toast.
                        if (page==1&&rBenefitBean.getDataList().size()==0){
                            benefits.clear();
                            adapter.notifyDataSetChanged();

                            // 首次返回空列表时不提示
                            if (!firstLoad){

                                ToastUtil.showToast("暂无收益记录");
                            }
                            else{
                                // Only the first empty first page stays silent; later empty first
                                // pages show the toast.
                                firstLoad=false;
                            }

                        }
                        else if (page!=1&&rBenefitBean.getDataList().size()==0) {
                            ToastUtil.showToast("没有更多内容");
                        }
                        else{

                            // Page 1 replaces the rows and later pages append. Example: after
                            // pages 1 to 3 have returned rows, page is 4.
                            if (page==1){
                                benefits.clear();
                            }
                            for (RBenefitRjdjBean.Benefit benefit : rBenefitBean.getDataList()) {
                                benefits.add(benefit);
                            }
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                        break;
                }
            }
        });
    }
}
