/*
 * Shows a paged list of notices with pull-down refresh and pull-up load-more, and opens
 * NoticeContentAct for a tapped item. page holds the next page to request. It is reset to 1 on
 * pull-down and advanced only after a 9999 reply, whose items are appended to notices, the list
 * given to the adapter.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rd.act.adapter.NoticeAdapter;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RNoticeListBean;
import com.rd.app.bean.r.RNoticeListBean.NoticeItem;
import com.rd.app.bean.s.SNoticeListBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_noticelist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

public class NoticeListFrag extends BasicFragment<Frag_noticelist> {
    private int page = 1;
    private List<NoticeItem> notices;
    private NoticeAdapter adapter;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "公告列表", null);

        initList();// 公告列表
        // The first load runs with page 1 right after the list is set up.
        loadNotices();
    }

    private void initList() {
        notices = new ArrayList<NoticeItem>();
        adapter = new NoticeAdapter(getActivity(), notices);
        // BOTH turns on the two refresh gestures handled below.
        viewHolder.noticelist_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.noticelist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before the request. The old items stay visible until a reply for page 1
                // clears them.
                page = 1;
                loadNotices();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadNotices();
            }
        });
        viewHolder.noticelist_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List positions run one ahead of notices: the row at position 1 is
                // notices.get(0).
                int nid = notices.get(position - 1).getId();
                Intent intent = new Intent();
                intent.putExtra("notice_id", nid);
                ActivityUtils.startActivity(getActivity(), NoticeContentAct.class, intent);
            }
        });
        viewHolder.noticelist_lv.setAdapter(adapter);
    }

    // 加载公告列表
    private void loadNotices() {
        SNoticeListBean bean = new SNoticeListBean();
        bean.setNid("notice");
        bean.setPage(page);
        ApiClient.postRequestWithCallback("extra/noticeList.html", bean, RNoticeListBean.class, new JsonRequestTask<RNoticeListBean>(
                getActivity(), viewHolder.noticelist_lv) {
            @Override
            protected void onSuccess(RNoticeListBean bean, int status) {
                switch (status) {
                    case 9999:
                        // Page 1 replaces the list and later pages append. Example: after pages 1
                        // and 2, page is 3; a pull-down then resets it to 1, and the reply clears
                        // and refills the list.
                        if (page == 1) {
                            notices.clear();
                        }

                        for (NoticeItem notice : bean.getNotice_list()) {
                            notices.add(notice);
                        }
                        adapter.notifyDataSetChanged();
                        page++;
                        break;
                    // 9995 does not advance page, so another pull-up asks for the same page again.
                    // On page 1 it also empties the list.
                    case 9995:
                        if (page == 1) {
                            notices.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtil.show("暂无公告");
                        } else {
                            ToastUtil.show("没有更多内容");
                        }
                        break;

                }
            }
        });
    }
}
