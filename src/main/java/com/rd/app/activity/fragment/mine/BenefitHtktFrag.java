/*
 * Shows a paged, pull-to-refresh list of benefit records from the borrow-collection list endpoint,
 * with the summed interest above the list. onActivityCreated wires the list once through initList
 * and then calls loadBenefits. loadBenefits posts one page request, and its callback merges the
 * rows into the shared benefits list that the adapter reads, then moves page forward. Pull-down
 * resets page to 1 and reloads, while pull-up requests the current page, which already points past
 * the last page that returned rows. Codes 103 and 106 refresh the user token and retry, and 104
 * shows an account-locked dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.alsanex.main.util.MessageViewFactory;
import com.rd.act.adapter.BenefitRjdjAdapter;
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
 * 应收收益
 */

public class BenefitHtktFrag extends BasicFragment<Frag_benefitlist> {
    /**
     * Backing list handed to the adapter; it is never reassigned and only changed in place, so the
     * adapter keeps seeing the same rows.
     */
    private List<RBenefitRjdjBean.Benefit> benefits = new ArrayList<>();
    private BenefitRjdjAdapter adapter;
    private Dialog lockedDialog;
    /**
     * 1-based page for the next request; it only moves forward after a page that returned rows.
     */
    private int page = 1;
    private boolean firstLoad = true;

    /**
     * The direct loadBenefits call fetches page 1 at once; the runnable, posted to a handler on
     * the current thread's looper, puts the list into its refreshing state 300 ms later.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 300);

        loadBenefits();
    }

    private void initList() {
        viewHolder.benefitlist_ll_total.setVisibility(View.VISIBLE);
        adapter = new BenefitRjdjAdapter(getActivity(), benefits);
        // Mode BOTH turns on both gestures, mapped to the pull-down and pull-up callbacks below.
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Reset before loading, so the request asks for page 1 and its response clears the
                // old rows.
                BenefitHtktFrag.this.page = 1;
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
        // Page captured for the callback, so the response is judged against the page actually
        // requested even if a pull-down resets page while this request is in flight.
        final int requestPage = page;
        sBenefitBean.setPage(requestPage);
        ApiClient.postRequestWithCallback("member/benifit/borrowCollectionList.html", sBenefitBean, RBenefitRjdjBean.class, new JsonRequestTask<RBenefitRjdjBean>(getActivity(), viewHolder.benefitlist_lv, false) {
            @Override
            protected void onSuccess(RBenefitRjdjBean rBenefitBean, int customCode) {
                switch (customCode) {
                    case 103:
                    case 106:

                        // After the token refresh the request is sent again, and requestPage is
                        // re-read from page at that moment.
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadBenefits();
                            }
                        });
                        break;
                    case 104:

                        // The dialog is built on the first 104 response and reused; the isShowing
                        // check keeps a repeated 104 from showing it again.
                        if (lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                    case 9999://请求成功

                        // The total is updated on every successful response, empty pages included.
                        viewHolder.benefit_tv_total.setText(ToastUtil.formatMoney(ToastUtil.toDecimalString(rBenefitBean.getSumInterest())));
                        // Three cases: an empty first page, an empty later page, or rows. Example:
                        // page 1 with 10 rows sets page to 2. A pull-up for page 2 that returns
                        // nothing only shows a toast and leaves page at 2, so the next pull-up
                        // asks for page 2 again.
                        if (requestPage==1&&rBenefitBean.getDataList().size()==0){
                            benefits.clear();
                            adapter.notifyDataSetChanged();

                            // 首次返回空列表时不显示空视图
                            if (!firstLoad){
                                viewHolder.benefitlist_lv.setEmptyView(MessageViewFactory.createMessageView("您还没有收益详情"));
                            }
                            else{
                                // firstLoad is cleared only here, so only the first empty
                                // first-page response skips the empty view; any later one installs
                                // it.
                                firstLoad=false;
                            }

                        }
                        else if (requestPage!=1&&rBenefitBean.getDataList().size()==0) {
                            ToastUtil.showToast("没有更多内容");
                        }
                        else{
                            // A first-page response replaces the rows, and later pages append to
                            // them.
                            if (requestPage==1){
                                benefits.clear();
                            }
                            for (RBenefitRjdjBean.Benefit benefit : rBenefitBean.getDataList()) {
                                benefits.add(benefit);
                            }
                            adapter.notifyDataSetChanged();
                            page = requestPage + 1;
                        }
                        break;
                }
            }
        });
    }
}
