/*
 * Shows the signed-in user's investment records in a pull-to-refresh list that loads ten rows per
 * page. loadData and loadPage both post a page request. On tag 9999 they turn each response map
 * into InvestLog entries, taking each entry's type from its map key, and append them to
 * investLogs, the list given to the adapter. Pulling down resets page to 1 so the reply replaces
 * the rows, and pulling up asks for the next page. Tags 103 and 106 refresh the token and retry,
 * tag 104 shows one reused account-locked dialog, and tapping a row opens a detail or quit screen
 * with request code 1.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rd.act.adapter.InvestLogAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.InvestDetailsAct;
import com.rd.app.activity.mine.QuitAct;
import com.rd.app.bean.r.RInvestLogBean;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import library.PullToRefreshBase;

/**
 * 投资记录
 */
public class InvestLogFrag extends BasicFragment<Frag_benefitlist> {
    private InvestLogAdapter adapter;
    /**
     * Next page to request. It starts at 1 and advances only after a non-empty reply, so an empty
     * or unsuccessful load leaves it pointing at the same page.
     */
    private int page = 1;
    private Dialog lockedDialog;
    /**
     * Suppresses the empty-list toast the first time an empty first page arrives, such as on the
     * initial load. Every later empty first page shows the toast.
     */
    private boolean isFirstEmpty = true;
    /**
     * Backing list for the adapter. Handlers change it in place and then call
     * notifyDataSetChanged.
     */
    private List<RInvestLogBean.InvestLog> investLogs = new ArrayList<>(); // 投资记录

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListView();
        // setRefreshing is posted 300 ms later so the list shows its refreshing state. loadData
        // below starts the first request at once without waiting for it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 300);
        loadData();
    }

    private void initListView() {
        adapter = new InvestLogAdapter(getActivity(), investLogs);
        // BOTH enables the pull-down and pull-up gestures, which reach the two listener methods
        // below.
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to 1 makes the reply count as a first page, so it clears the old rows
                // before adding new ones.
                page = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The current page value already points one past the last page loaded, so no
                // increment is needed here.
                loadData();
            }
        });
        // Types 2 and 3 open InvestDetailsAct with the record's fields. Type 1 opens QuitAct only
        // when its status is 1, and any other type or status does nothing. The type is the map key
        // set in the success handler. Both screens use request code 1, the code
        // LogFrag.onActivityResult checks before reloading page 1.
        viewHolder.benefitlist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the list header, hence position - 1
                if (investLogs.get(position - 1).getType() == 3 || investLogs.get(position - 1).getType() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("interest", investLogs.get(position - 1).getInterest());
                    intent.putExtra("money", investLogs.get(position - 1).getMoney());
                    intent.putExtra("name", investLogs.get(position - 1).getName());
                    intent.putExtra("apr", investLogs.get(position - 1).getApr());
                    intent.putExtra("uuid", investLogs.get(position - 1).getUuid());
                    intent.putExtra("tenderid", investLogs.get(position - 1).getId());// 标id
                    ActivityUtils.startActivity(InvestLogFrag.this.getActivity(), InvestDetailsAct.class, intent, 1);
                } else if (investLogs.get(position - 1).getType() == 1
                        && investLogs.get(position - 1).getStatus() == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("id", investLogs.get(position - 1).getId());
                    ActivityUtils.startActivity(InvestLogFrag.this.getActivity(), QuitAct.class, intent, 1);
                }
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
    }

    /**
     * 加载数据
     */
    private void loadData() {
        // The page is captured at request time, so the reply is handled for the page it asked for
        // even if a pull-down changes page before the reply returns.
        final int requestedPage = page;
        SLogBean bean = new SLogBean();
        bean.setPage(requestedPage);
        bean.setRows(10);
        ApiClient.postRequestWithCallback("member/translog/myInvestorJson.html", bean, RInvestLogBean.class, new JsonRequestTask<RInvestLogBean>(getActivity(), viewHolder.benefitlist_lv, false) {

            @Override
            protected void onSuccess(RInvestLogBean bean, int tag) {
                switch (tag) {
                    case 103:
                    case 106:
                        // After the token refresh the whole call is repeated. page was not
                        // advanced, so the retry asks for the same page.
                        refreshUserToken(new RefreshCallback() {

                            @Override
                            public void onRefreshed() {
                                loadData();
                            }
                        });
                        break;
                    case 104:
                        // The dialog is created once and shown only if it is not already showing,
                        // so repeated 104 replies never stack dialogs.
                        if (lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                    case 9999:
                        // An empty first page clears the list and shows the empty state, with the
                        // toast skipped on the first such reply.
                        if (requestedPage == 1 && bean.getTenders().size() == 0) {
                            investLogs.clear();
                            adapter.notifyDataSetChanged();
                            if (!isFirstEmpty) {
                                ToastUtil.show("暂无投资记录");
                            } else {
                                isFirstEmpty = false;
                            }

                        } else if (requestedPage != 1 && bean.getTenders().size() == 0) {
                            // An empty later page appends nothing and leaves page unchanged, so
                            // the next pull-up asks for the same page again.
                            ToastUtil.show("没有更多内容");

                        } else {
                            if (requestedPage == 1) {
                                investLogs.clear();
                            }
                            // Each element of getTenders maps a type key to a record.
                            // Integer.valueOf parses the key into the record's type, which the
                            // click handler reads. For example, an entry under key 3 becomes a
                            // type-3 row that opens InvestDetailsAct.
                            for (Map<String, RInvestLogBean.InvestLog> log : bean.getTenders()) {
                                for (Map.Entry<String, RInvestLogBean.InvestLog> entry : log.entrySet()) {
                                    RInvestLogBean.InvestLog investLog = entry.getValue();
                                    investLog.setType(Integer.valueOf(entry.getKey()));
                                    investLogs.add(investLog);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // For example, a non-empty reply for page 1 sets page to 2, which the
                            // next pull-up then requests.
                            page = requestedPage + 1;
                        }
                        break;
                }
            }
        });
    }

    /**
     * Reload entry point, called by LogFrag as loadPage(1). Unlike loadData, it stores the page in
     * the field and reads that field, not a captured copy, when the reply arrives. An empty first
     * page leaves the current rows in place, and a non-empty reply increments the field.
     */
    public void loadPage(int page) {
        this.page = page;
        SLogBean bean = new SLogBean();
        bean.setPage(this.page);
        bean.setRows(10);
        ApiClient.postRequestWithCallback("member/translog/myInvestorJson.html", bean, RInvestLogBean.class, new JsonRequestTask<RInvestLogBean>(getActivity(), viewHolder.benefitlist_lv, false) {

            @Override protected void onSuccess(RInvestLogBean bean, int tag) {
                switch (tag) {
                    case 103:
                    case 106:
                        // The retry goes through loadData, which reads the page field set at the
                        // top of this method.
                        refreshUserToken(new RefreshCallback() {

                            @Override
                            public void onRefreshed() {
                                loadData();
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
                        if (InvestLogFrag.this.page == 1 && bean.getTenders().size() == 0) {
                            if (!isFirstEmpty) {
                                ToastUtil.show("暂无投资记录");
                            } else {
                                isFirstEmpty = false;
                            }

                        } else if (InvestLogFrag.this.page != 1 && bean.getTenders().size() == 0) {
                            ToastUtil.show("没有更多内容");

                        } else {
                            if (InvestLogFrag.this.page == 1) {
                                investLogs.clear();
                            }
                            for (Map<String, RInvestLogBean.InvestLog> log : bean.getTenders()) {
                                for (Map.Entry<String, RInvestLogBean.InvestLog> entry : log.entrySet()) {
                                    RInvestLogBean.InvestLog investLog = entry.getValue();
                                    investLog.setType(Integer.valueOf(entry.getKey()));
                                    investLogs.add(investLog);
                                }
                            }
                            adapter.notifyDataSetChanged();
                            InvestLogFrag.this.page++;
                        }
                        break;
                }
            }
        });
    }
}
