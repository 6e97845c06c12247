/*
 * Lists the user's rate-up tickets ten per page in a pull-to-refresh list. page is shared by both
 * pull directions and the response handler. Pulling down resets it to 1, pulling up requests its
 * current value, and each successful load adds the results and advances it by one. Token refresh,
 * account-locked and empty results are handled in the same response switch.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rd.act.adapter.TicketAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.UpRate;
import com.rd.app.bean.r.RUpRateBean;
import com.rd.app.bean.s.SUpRateBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_ticket;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

public class TicketFrag extends BasicFragment<Frag_ticket> {

    private TicketAdapter adapter;
    private List<UpRate> rates = new ArrayList<UpRate>();
    private Dialog lockedDialog;
    /**
     * Next page to request, starting at 1; it advances only after a successful load, so a failed
     * pull-up asks for the same page again.
     */
    private int page = 1;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList();
        loadRates();
    }

    private void setupList() {
        adapter = new TicketAdapter(getActivity(), rates);
        // BOTH turns on pull-down refresh and pull-up loading of the next page.
        viewHolder.ticket_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.ticket_lv
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        page = 1;
                        loadRates();
                    }

                    @Override
                    public void onPullUpToRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        loadRates();
                    }
                });
        viewHolder.ticket_lv.setAdapter(adapter);
    }

    private void loadRates() {
        SUpRateBean s_price = new SUpRateBean();
        // Every request asks for status 0 and page_size 10 at the current page.
        s_price.setStatus(0);
        s_price.setPage(page);
        s_price.setPage_size(10);
        ApiClient.postRequestWithCallback("invest/upRateList.html", s_price,
                RUpRateBean.class, new JsonRequestTask<RUpRateBean>(
                getActivity(), viewHolder.ticket_lv) {
                    @Override
                    protected void onSuccess(RUpRateBean response, int code) {
                        switch (code) {
                            case 9999:
                                // Only the first page replaces the list, and later pages append to
                                // it. For example, the first load fetches page 1 and page becomes
                                // 2; a pull-up appends page 2 and page becomes 3; a pull-down sets
                                // page back to 1 and clears the list before refilling.
                                if (page == 1) {
                                    rates.clear();
                                }
                                for (UpRate rate : response
                                        .getUp_rate_list()) {
                                    rates.add(rate);
                                }
                                adapter.notifyDataSetChanged();
                                page++;
                                break;
                            case 103:
                            case 106:
                                // The retry reuses the current page, so the same page is requested
                                // again after the token refresh.
                                refreshUserToken(new RefreshCallback() {
                                    @Override
                                    public void onRefreshed() {
                                        loadRates();
                                    }
                                });
                                break;
                            case 104:
                                // Built once and reused; isShowing stops a second show when
                                // responses repeat.
                                if (lockedDialog == null) {
                                    lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                                }
                                if (!lockedDialog.isShowing()) {
                                    lockedDialog.show();
                                }
                                break;
                            case 9995:
                                // On a later page the rows already loaded stay and a toast says
                                // there is no more; on page 1 the list is replaced by a no-tickets
                                // message.
                                if (page != 1) {
                                    ToastUtil.show("没有更多内容");
                                } else {
                                    viewHolder.ticket_lv.setVisibility(View.GONE);
                                    viewHolder.ticket_tv.setText("您还没有加息券");
                                    viewHolder.ticket_tv.setVisibility(View.VISIBLE);
                                }
                            default:
                                break;
                        }
                    }
                });
    }
}
