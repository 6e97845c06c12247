/*
 * Shows the user's redeemed investments page by page in a pull-to-refresh list that can be pulled
 * in both directions. Pull-down and the needRefresh flag reset page to 1 and reload; pull-up
 * requests the current page number. loadRedeemLog captures the page it asked for, and the response
 * handler uses that value to decide whether to replace or append rows. page advances only after a
 * non-empty page arrives, and redeemList, the adapter's backing list, is changed only in that
 * handler.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.rd.act.adapter.RedeemLogAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRedeemLogBeanNew;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_redeem_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 已赎回列表界面
 */
public class Old_RedeemLogFrag extends BasicFragment<Frag_redeem_benefitlist> {
    private RedeemLogAdapter adapter;
    /**
     * Next page to request, 1-based; it starts at 1 and becomes requestedPage + 1 after each
     * non-empty page.
     */
    private int page = 1;
    private boolean firstLoad = true;
    private List<RRedeemLogBeanNew.Redeem> redeemList = new ArrayList<RRedeemLogBeanNew.Redeem>();
    private Dialog dialog;
    /**
     * Static, so every instance shares it; onResume reloads from page 1 when it is true, and
     * onDestroy clears it so a set flag does not outlive this screen.
     */
    public static boolean needRefresh = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "已赎回", null);
        initList();
        // The spinner starts after a short delay, while the first load below is sent at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 200);
        loadRedeemLog();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            loadRedeemLog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        needRefresh = false;
    }

    /**
     * 初始化已赎回列表
     */
    private void initList() {
        adapter = new RedeemLogAdapter(getActivity(), redeemList);
        // BOTH lets pull-down reload page 1 and pull-up fetch the next page.
        viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadRedeemLog();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Leaves page as it is because it already points past the last page loaded, for
                // example 3 after pages 1 and 2 arrived.
                loadRedeemLog();
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
        // benefitlist_tv is shown while the adapter has no rows.
        viewHolder.benefitlist_lv.setEmptyView(viewHolder.benefitlist_tv);
    }

    private void loadRedeemLog() {
        // Captured so the handler works with the page this request asked for, even if page changes
        // before the response arrives.
        final int requestedPage = page;
        SLogBean bean = new SLogBean();
        bean.setPage(requestedPage);
        // Ten rows per page.
        bean.setRows(10);
        ApiClient.postRequestWithCallback("invest/creditSuccesssList.html", bean, RRedeemLogBeanNew.class, new JsonRequestTask<RRedeemLogBeanNew>(getActivity(), viewHolder.benefitlist_lv, false) {
            @Override
            protected void onSuccess(RRedeemLogBeanNew rrlbn, int resultCode) {
                switch (resultCode) {
                    case 103:
                    case 106:
                        // Repeats the load after a token refresh, reading page again at that time.
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadRedeemLog();
                            }
                        });
                        break;

                    case 104:
                        if (dialog == null) {
                            dialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    case 9999:
                        // An empty first page empties the list and does not advance page.
                        if (requestedPage == 1 && rrlbn.getRecordList().getList().size() == 0) {
                            redeemList.clear();
                            adapter.notifyDataSetChanged();
                            if (firstLoad) {
                                firstLoad = false;
                            }
                        } else {
                            // An empty later page means the end was reached: a toast is shown and
                            // page stays, so the next pull-up asks for the same page again.
                            if (requestedPage != 1 && rrlbn.getRecordList().getList().size() == 0) {
                                ToastUtil.showToast("没有更多内容");
                            } else {
                                // A non-empty first page replaces the rows and later pages append.
                                // Example: requesting page 2 with 10 rows leaves 20 rows and sets
                                // page to 3.
                                if (requestedPage == 1) {
                                    redeemList.clear();
                                }
                                //请求结果以列表形式返回，此处插入一个列表中的内容
                                for (RRedeemLogBeanNew.Redeem r : rrlbn.getRecordList().getList()) {
                                    redeemList.add(r);
                                }
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                                page = requestedPage + 1;
                            }
                        }


                }
            }


        });
    }
}
