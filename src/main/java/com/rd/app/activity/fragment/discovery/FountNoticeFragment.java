/*
 * Shows a paged, pull-to-refresh list of notices fetched from "index/news.html" with nid "notice",
 * using the same page and hasMore handling as the news list. Pull-down resets to page 1, and
 * pull-up advances the page unless paging has ended. handleResult replaces or extends noticeList
 * and updates the adapter. Tapping a row opens NoticeContentAct with that entry's id. The request
 * URL is signed by RequestSigner.buildSignedUrl, and rows show only a title and a time.
 */
package com.rd.app.activity.fragment.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.adapter.BaseListAdapter;
import com.alsanex.main.adapter.ViewHolder;
import com.alsanex.main.base.BaseFragment;
import com.alsanex.main.bins.NewsInfo;
import com.alsanex.main.json.JsonParser;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.RequestSigner;
import com.alsanex.main.util.DateUtils;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.PullToRefreshBase;

public class FountNoticeFragment extends BaseFragment<NoticeFragment> {

	private NoticeAdapter adapter;
	/**
	 * One-based page number. It is raised before a pull-up request and lowered again on failure so
	 * the same page is retried.
	 */
	private int page = 1;
	private final int requestCode = 1001;
	/**
	 * The adapter shares this list reference through setItems.
	 */
	private List<NewsInfo> noticeList = new ArrayList<>();
	private boolean hasMore = true;

	@Override
	protected void handleResult(Object requestCode, Object param,
			String result) {
		JsonResult jsonResult = new JsonResult(result);
		// Stops the spinner before the success check, so failures also clear it.
		viewHolder.listView.onRefreshComplete();
		if(!jsonResult.isSuccess()) {
			ToastUtil.show(jsonResult.getMessage());
			// Rolls back a failed pull-up, for example page 4 back to 3; page 1 stays at 1.
			if (page > 1) {
				page--;
			}
			return;
		}
		switch ((Integer) requestCode) {
		case 1001:
			// Entries come from data, then "articleNewList", then "list".
			List<NewsInfo> notices = JsonParser.parseNewsList(jsonResult.getValue(jsonResult.getValue(jsonResult.getData(), "articleNewList"), "list"));
			// Any non-null list takes this branch, including an empty one. Zero entries is below
			// 10, so paging ends, and the empty message below appears only when parsing returns
			// null.
			if (notices != null && notices.size() >= 0) {
				// The list is cleared on page 1 before the size check, so a refresh always starts
				// from an empty list.
				if(page == 1) {
					noticeList.clear();
				}
				// Fewer than 10 entries marks the last page.
				if(notices.size() < 10){
					hasMore = false;
				}
				noticeList.addAll(notices);
				// The adapter is created once on the first successful result and reused
				// afterwards.
				if(adapter == null) {
					adapter = new NoticeAdapter(getActivity());
					adapter.setItems(noticeList);
					viewHolder.listView.setAdapter(adapter);
				} else {
					adapter.setItems(noticeList);
					adapter.notifyDataSetChanged();
				}
			} else {
				if(noticeList.size() < 1) {
					viewHolder.messageText.setVisibility(View.VISIBLE);
					viewHolder.messageText.setText("暂无公告");
				}
			}
            break;
		default:
			break;
		}
	}

	@Override
	protected void initData() {
		viewHolder.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				hasMore = true;
				page = 1;
				loadNotices();
			}
			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
				// Without a request, the indicator has to be closed by the delayed
				// onRefreshComplete.
				if (!hasMore) {
					ToastUtil.show("已没更多内容");
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							refreshView.onRefreshComplete();
						}
					}, 500);
				} else {
					page++;
					loadNotices();
				}
			}
		});
		viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The list index is position-1. The id must parse as an Integer or the tap throws.
				intent.putExtra("notice_id", Integer.valueOf(noticeList.get(position-1).getId()));
				ActivityUtils.startActivity(getActivity(),NoticeContentAct.class,intent);
			}

		});
	}

	@Override
	protected void initViews() {
		viewHolder.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}
	
	@Override
	protected void bindEvents() {
		final Handler handler = new Handler();
		// Starts the refresh indicator after 100 ms; loadNotices fetches page 1 immediately.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				viewHolder.listView.setRefreshing();
			}
		}, 100);
		loadNotices();
	}

	/**
	 * 发现---公告
	 */
	private void loadNotices(){
		// Sends page and nid to the signed "index/news.html" URL. Replies are tagged with
		// requestCode for handleResult.
		HashMap<String, String> maps=new HashMap<>();
		maps.put("page", page+"");
		maps.put("nid", "notice");
		RequestParams2 request = new RequestParams2();
		request.setUrl(RequestSigner.buildSignedUrl("index/news.html", maps));
		request.setCallback(new FragmentCallback(requestCode, null));
		RequestManager.getInstance().execute(request);
	}

	private class NoticeAdapter extends BaseListAdapter<NewsInfo> {

		public NoticeAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_notice_layout;
		}

		/**
		 * Sets only title and time; addTime must parse as a long.
		 */
		@Override
		public void bindView(ViewHolder holder, NewsInfo info, int position) {
			((TextView) holder.findView(R.id.tv_content)).setText(info.getTitle());
			((TextView) holder.findView(R.id.tv_time)).setText(DateUtils.formatTime(Long.valueOf(info.getAddTime()), DateUtils.datePattern));
		}
	}
}
