/*
 * Shows withdrawal records from member/cash/logList.html in a pull-to-refresh list, ten per page.
 * A pull-down resets page to 1 and replaces the list, while a pull-up requests the current page
 * and appends it. Page moves forward only after a non-empty reply. Codes 103 and 106 refresh the
 * user token and repeat the load, and 104 shows the dialog from showAccountLockedDialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.rd.act.adapter.WithdrawLogAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.app.bean.r.RRechargeBean.Recharge;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 功能：提现记录
 */
public class WithdrawLogFrag extends BasicFragment<Frag_benefitlist> {

    /**
     * Created on the first 104 reply and reused, shown only when not already on screen, so
     * repeated replies do not stack dialogs.
     */
    private Dialog lockedDialog;

    private WithdrawLogAdapter adapter;

    private int page = 1; // 页数

    private boolean firstLoad = true; // 是否首次进入界面

    /**
     * The adapter was built on this same list object, so it is changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<Recharge> recordList = new ArrayList<Recharge>(); // 列表数据

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupListView();
        // After 300 ms the list enters its refreshing state; the first request has already been
        // sent by loadRecords below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 300);
        loadRecords();
    }

    /**
     * 功能：列表设置
     */
    private void setupListView() {
        adapter = new WithdrawLogAdapter(getActivity(), recordList);
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadRecords();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadRecords();
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
    }

    /**
     * 功能：加载数据
     */
    private void loadRecords() {
        // Final copy, so the reply is judged by the page it asked for even if a pull-down resets
        // page before it arrives.
        final int requestedPage = page;
        SLogBean s = new SLogBean();
        s.setPage(requestedPage);
        s.setRows(10);
        ApiClient.postRequestWithCallback("member/cash/logList.html", s, RRechargeBean.class,
                new JsonRequestTask<RRechargeBean>(getActivity(), viewHolder.benefitlist_lv, false) {

                    @Override
                    protected void onSuccess(RRechargeBean result, int requestCode) {
                        switch (requestCode) {
                            case 103:
                            case 106:
                                refreshUserToken(new RefreshCallback() {
                                    @Override
                                    public void onRefreshed() {
                                        // The retry reads page again at that moment, so it
                                        // normally repeats the same page.
                                        loadRecords();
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
                                // Empty page 1 clears the list; an empty later page only shows a
                                // toast and leaves page unchanged; otherwise the rows are
                                // appended, after clearing the list when it is page 1.
                                if (requestedPage == 1 && result.getData().size() == 0) {
                                    recordList.clear();
                                    adapter.notifyDataSetChanged();
                                    // Beyond that, the first empty page-1 result only clears firstLoad. Later
                                    // empty page-1 results hide the list and show the empty hint.
                                    if (firstLoad) {
                                        // 首次加载时不显示空提示
                                        firstLoad = false;
                                    } else {
                                        viewHolder.benefitlist_lv.setVisibility(View.GONE);
                                        viewHolder.benefitlist_tv.setVisibility(View.VISIBLE);
                                        viewHolder.benefitlist_tv.setText("暂无提现记录");
                                    }
                                } else if (requestedPage != 1 && result.getData().size() == 0) {
                                    ToastUtil.showToast("没有更多内容");
                                } else {
                                    if (requestedPage == 1) {
                                        recordList.clear();
                                    }
                                    for (Recharge jsonLoan : result.getData()) {
                                        recordList.add(jsonLoan);
                                    }
                                    adapter.notifyDataSetChanged();
                                    // Counted from requestedPage: page 1 with rows sets page to 2,
                                    // and an empty page 2 keeps it at 2, so the next pull-up asks
                                    // for page 2 again.
                                    page = requestedPage + 1;
                                }
                                break;
                        }
                    }
                });
    }

}
