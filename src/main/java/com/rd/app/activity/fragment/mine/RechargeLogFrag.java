/*
 * Lists recharge records in a pull-to-refresh list, ten rows per request. The list backing the
 * adapter is edited in place and the adapter is notified after each change. A page counter holds
 * the next page to fetch: pulling down resets it to 1 and pulling up asks for the current value.
 * It only moves forward when a page returns rows. Token-expiry codes refresh the token and repeat
 * the same load.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.rd.act.adapter.RechargeLogAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 充值记录
 */
public class RechargeLogFrag extends BasicFragment<Frag_benefitlist> {

    /**
     * The adapter holds this same list instance, so rows are cleared and added here in place
     * rather than replacing the list.
     */
    private List<RRechargeBean.Recharge> records = new ArrayList<>();
    private RechargeLogAdapter adapter;
    /**
     * Next page to request; it stays at 1 until page 1 comes back with rows.
     */
    private int page = 1;
    private boolean firstLoad = true;

    private Dialog lockedDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
        // The refresh indicator is started after a 300 ms delay, while loadRecords below starts
        // the first request at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 300);
        loadRecords();
    }

    private void initList() {
        adapter = new RechargeLogAdapter(getActivity(), records);

        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // a restarts from the first page, and existing rows stay until that page returns.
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

    private void loadRecords() {
        // The page is captured before the call, so the callback works with the page that was
        // actually requested even if a pull-down resets the field in the meantime.
        final int requestedPage = page;
        SLogBean param = new SLogBean();
        param.setPage(requestedPage);
        param.setRows(10);

        ApiClient.postRequestWithCallback("member/translog/rechargeRecordList.html", param, RRechargeBean.class, new JsonRequestTask<RRechargeBean>(getActivity(), viewHolder.benefitlist_lv, false) {
            @Override
            protected void onSuccess(RRechargeBean response, int rCode) {
                switch (rCode) {
                    case 9999:
                        // firstLoad is cleared only in this branch, so the first empty page-1
                        // result clears the list without a message and later empty ones show a
                        // toast.
                        if (requestedPage == 1 && response.getData().size() == 0) {
                            records.clear();
                            adapter.notifyDataSetChanged();
                            if (!firstLoad) { //首次加载为空时不提示
                                ToastUtil.showToast("暂无充值记录");
                            } else {
                                firstLoad = false;
                            }
                        } else if (requestedPage != 1 && response.getData().size() == 0) {
                            ToastUtil.showToast("没有更多内容");
                        } else {
                            // Only page 1 replaces the rows; later pages append to them.
                            if (requestedPage == 1) records.clear();
                            for (RRechargeBean.Recharge record : response.getData()) {
                                records.add(record);
                            }
                            adapter.notifyDataSetChanged();
                            // For example, page 2 returning rows sets the next page to 3; an empty
                            // later page leaves the counter unchanged, so pulling up again asks
                            // for the same page.
                            page = requestedPage + 1;
                        }
                        break;
                    case 103:
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() { loadRecords(); }
                        });
                        break;
                    case 104:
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

}
