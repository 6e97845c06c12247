/*
 * Shows a paged, pull-to-refresh list of redeem records fetched ten rows at a time from
 * invest/creditList.html. It also lets the user redeem a row whose redeemtFlag is 1, after
 * confirming in a dialog. The page field drives paging: a pull-down or a successful redeem resets
 * it to 1, and a non-empty reply advances it. Server codes 103 and 106 refresh the user token and
 * repeat the load, and 104 shows the dialog from showAccountLockedDialog. The static needRefresh
 * flag lets other screens ask for a reload on the next onResume.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;

import com.google.gson.Gson;
import com.alsanex.main.R;
import com.rd.act.adapter.RedeemLogAdapter2;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.Old_RedeemLogAct;
import com.rd.app.bean.r.RRedeemLogBeanNew;
import com.rd.app.bean.r.RRedeemLogBeanNew.Redeem;
import com.rd.app.bean.r.RRedmeeBean;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.bean.s.SRedmBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_redeem_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONException;
import org.json.JSONObject;

public class RedeemLogFrag extends BasicFragment<Frag_redeem_benefitlist> {

    // 是否需要刷新列表
    public static boolean needRefresh = false;

    /**
     * Built on the first tap of a redeemable row and reused afterwards; its confirm button reads
     * selectedUuid and selectedId at click time, so it acts on the row tapped most recently.
     */
    private Dialog redeemDialog;

    /**
     * Created on the first 104 reply and only shown again when not already on screen, so repeated
     * 104 replies do not stack dialogs.
     */
    private Dialog lockedDialog;

    private RedeemLogAdapter2 adapter;

    private String selectedUuid; // 选择了的记录的uuid

    private int selectedId = 0;

    private int page = 1; // 页数

    private boolean firstLoad = true; // 是否首次进入界面

    /**
     * The adapter is built on this same list object, so the list is changed in place and followed
     * by notifyDataSetChanged rather than replaced.
     */
    private List<Redeem> redeemList = new ArrayList<Redeem>(); // 列表数据

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBarRightText(true, "赎回记录", "已赎回", new OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(getActivity(), Old_RedeemLogAct.class);
            }
        });

        setupListView();
        // After 300 ms the list is put into its refreshing state; by then the first request has
        // already been sent by loadRecords below.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                viewHolder.benefitlist_lv.setRefreshing();
            }
        }, 300);
        loadRecords();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading from page 1, so one request from another screen
        // causes one reload.
        if (needRefresh) {
            needRefresh = false;
            page = 1;
            loadRecords();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        needRefresh = false;
    }

    /**
     * 功能：列表设置
     */
    private void setupListView() {
        adapter = new RedeemLogAdapter2(getActivity(), redeemList);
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
        viewHolder.benefitlist_lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The data index is position - 1: a tap at position 1 reads redeemList.get(0), and
                // the same index feeds the uuid, the id and the flag check.
                selectedUuid = redeemList.get(position - 1).getUuid();
                selectedId = redeemList.get(position - 1).getId();
                if (redeemList.get(position - 1).getRedeemtFlag() == 1) {
                    if (redeemDialog == null) {
                        redeemDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        redeem(selectedUuid, selectedId);
                                        redeemDialog.dismiss();
                                    }
                                }, "是否确定赎回？",
                                true);
                    }
                    redeemDialog.show();
                }
            }
        });
        viewHolder.benefitlist_lv.setAdapter(adapter);
    }

    /**
     * 功能：加载数据
     */
    private void loadRecords() {
        // Final copy, so the reply is judged by the page it asked for even if a pull-down resets
        // page before the reply arrives.
        final int requestedPage = page;
        SLogBean s = new SLogBean();
        s.setPage(requestedPage);
        s.setRows(10);

        ApiClient.postRequestWithCallback("invest/creditList.html", s, RRedeemLogBeanNew.class,
                new JsonRequestTask<RRedeemLogBeanNew>(getActivity(), viewHolder.benefitlist_lv, false) {

                    @Override
                    protected void onSuccess(RRedeemLogBeanNew result, int requestCode) {
                        switch (requestCode) {
                            case 103:
                            case 106:
                                // The retry calls loadRecords again, which reads page at that
                                // moment.
                                refreshUserToken(new RefreshCallback() {
                                    @Override
                                    public void onRefreshed() {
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
                                // toast and leaves page unchanged; any non-empty page is appended,
                                // after first clearing the list when it is page 1.
                                if (requestedPage == 1 && result.getRecordList().getList().size() == 0) {
                                    redeemList.clear();
                                    adapter.notifyDataSetChanged();
                                    // Beyond that, the first empty page-1 result only clears firstLoad. From
                                    // the second empty page-1 result on, the list is hidden and
                                    // the empty hint is shown.
                                    if (firstLoad) {
                                        // 首次加载时不显示空提示
                                        firstLoad = false;
                                    } else {
                                        viewHolder.benefitlist_lv.setVisibility(View.GONE);
                                        viewHolder.benefitlist_tv.setVisibility(View.VISIBLE);
                                        viewHolder.benefitlist_tv.setText("您还没有赎回记录");
                                    }
                                } else if (requestedPage != 1 && result.getRecordList().getList().size() == 0) {
                                    ToastUtil.showToast("没有更多内容");
                                } else {
                                    if (requestedPage == 1) {
                                        redeemList.clear();
                                    }
                                    for (Redeem jsonLoan : result.getRecordList().getList()) {
                                        redeemList.add(jsonLoan);
                                    }
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    // Counted from requestedPage: page 1 with rows sets page to 2,
                                    // so the next pull-up asks for page 2; an empty page 2 keeps
                                    // it at 2, so pulling up again repeats page 2.
                                    page = requestedPage + 1;
                                }
                                break;
                        }
                    }
                });
    }

    private void redeem(String uuid, int id) {
        SRedmBean s = new SRedmBean();
        s.setUuid(uuid);
        s.setTenderId(id + "");
        ApiClient.postRequest("invest/redeem/apply.html", s, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject result, int requestCode) throws JSONException {
                switch (requestCode) {
                    case 9999:
                        // Only code 9999 is handled; the JSON is parsed again into RRedmeeBean,
                        // and its status is compared with the string "200".
                        RRedmeeBean redmeeBean = new Gson().fromJson(result.toString(), RRedmeeBean.class);
                        if (redmeeBean.getStatus().equals("200")) {
                            // On success the whole list is fetched again from page 1, then the
                            // server message is shown with the yes icon.
                            page = 1;
                            loadRecords();
                            ToastUtil.showIconToast(getActivity(), redmeeBean.getMessage(), 0, R.drawable.yes).show();
                        } else {
                            ToastUtil.showToast(redmeeBean.getMessage());
                        }
                        break;
                }
            }
        });
    }

}
