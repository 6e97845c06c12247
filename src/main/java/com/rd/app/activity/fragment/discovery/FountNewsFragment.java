/*
 * Shows a paged, pull-to-refresh list of news entries fetched from "index/news.html" with nid
 * "xinwen". Pull-down resets page to 1 and hasMore to true, pull-up advances page unless hasMore
 * is false, and both call loadNews. handleResult parses each response, replaces or extends
 * newsList, and points the adapter at it. The fields page, hasMore and newsList are shared between
 * the refresh callbacks, the request builder and the result handler. Tapping a row opens
 * NoticeContentAct with that entry's numeric id.
 */
package com.rd.app.activity.fragment.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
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
import com.alsanex.main.util.DateUtils;
import com.alsanex.main.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.util.BitmapUtil;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.PullToRefreshBase;

public class FountNewsFragment extends BaseFragment<NewsFragment> {

	private NewsAdapter adapter;
	/**
	 * One-based page number. It is raised before a pull-up request and lowered again if that
	 * request fails, so the next pull-up asks for the same page.
	 */
	private int page = 1;
	/**
	 * Passed to each FragmentCallback and matched by case 1001 in handleResult.
	 */
	private final int requestCode = 1001;
	/**
	 * The adapter receives this same list through setItems, so refreshes clear and append to it in
	 * place.
	 */
	private List<NewsInfo> newsList = new ArrayList<>();
	/**
	 * Becomes false on a short or empty page and true again only on pull-down.
	 */
	private boolean hasMore = true;

	@Override
	protected void handleResult(Object requestCode, Object param,
			String result) {
		JsonResult jsonResult = new JsonResult(result);
		// Runs before the success check, so the spinner stops on failed responses too.
		viewHolder.listView.onRefreshComplete();
		if(!jsonResult.isSuccess()) {
			// Undoes the pull-up increment, for example 3 back to 2, so the next pull-up requests
			// page 3 again; page 1 is never lowered to 0.
			if(page > 1) {
				page--;
			}
			ToastUtil.show(jsonResult.getMessage());
			return;
		}
		switch ((Integer) requestCode) {
		case 1001:
			// Entries are read from data, then "articleNewList", then "list".
			List<NewsInfo> newinfolist = JsonParser.parseNewsList(
					jsonResult.getValue(jsonResult.getValue(jsonResult.getData(), "articleNewList"), "list"));
			if (newinfolist != null && newinfolist.size() > 0) {
				// Ten entries count as a full page, so a page of 7 ends paging. A final page of
				// exactly 10 leaves hasMore true, and the following empty response clears it.
				if(newinfolist.size() < 10){
					hasMore = false;
				}
				// Page 1 replaces the list; later pages append to it.
				if(page == 1) {
					newsList.clear();
				}
				newsList.addAll(newinfolist);
				// The adapter is created on the first non-empty result and reused afterwards.
				if(adapter == null) {
					adapter = new NewsAdapter(getActivity());
					adapter.setItems(newsList);
					viewHolder.listView.setAdapter(adapter);
				} else {
					adapter.setItems(newsList);
					adapter.notifyDataSetChanged();
				}
			} else {
				// An empty or missing page ends paging, and the empty message appears only if
				// nothing has been loaded yet.
				hasMore = false;
				if(newsList.size() < 1) {
					viewHolder.messageText.setVisibility(View.VISIBLE);
					viewHolder.messageText.setText("暂无新闻");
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
				loadNews();
			}

			@Override
			public void onPullUpToRefresh(final PullToRefreshBase<ListView> refreshView) {
				// No request is sent here, so onRefreshComplete is posted after 500 ms; otherwise
				// the pull-up indicator would stay visible.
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
					loadNews();
				}
			}
		});
		viewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent();
				// The row position is one more than the list index, so position-1 selects the
				// entry. A non-numeric id makes Integer.valueOf throw.
				intent.putExtra("notice_id", Integer.valueOf(newsList.get(position-1).getId()));
				ActivityUtils.startActivity(getActivity(),NoticeContentAct.class,intent);
			}

		});
	}

	@Override
	protected void initViews() {
		// BOTH enables pull-down refresh and pull-up paging.
		viewHolder.listView.setMode(PullToRefreshBase.Mode.BOTH);
	}


	@Override
	protected void bindEvents() {
		final Handler handler = new Handler();
		// Shows the refresh indicator after 100 ms, while loadNews below requests page 1 straight
		// away.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				viewHolder.listView.setRefreshing();
			}
		}, 100);
		loadNews();


	}

	/**
	 * 发现---新闻
	 */
	private void loadNews(){
		// Sends nid and the current page value to a signed "index/news.html" URL. The response
		// comes back through handleResult under requestCode.
		HashMap<String, String> maps=new HashMap<>();
		maps.put("nid", "xinwen");
		maps.put("page", page+"");
		RequestParams2 request = new RequestParams2();
		request.setSignedUrl("index/news.html", maps);
		request.setCallback(new FragmentCallback(requestCode, null));
		RequestManager.getInstance().execute(request);
	}

	private class NewsAdapter extends BaseListAdapter<NewsInfo> {

		public NewsAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_news_layout;
		}

		/**
		 * Loads the picture when a path is present and otherwise shows the default drawable.
		 * addTime is parsed as a long and formatted with datePattern, so a non-numeric value
		 * throws.
		 */
		@Override
		public void bindView(ViewHolder holder, NewsInfo info, int position) {
			if(!StringUtils.isEmpty(info.getPicPath())) {
				ImageLoader.getInstance().displayImage(info.getPicPath(), (ImageView) holder.findView(R.id.iv_icon), new ImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
					}
					@Override
					public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
						((ImageView) view).setImageResource(R.drawable.user);
					}
					@Override
					public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
						// Loaded bitmaps go through BitmapUtil.processBitmap before display. A
						// failed load falls back to the same default drawable used for an empty
						// path.
						if (loadedImage != null) {
							((ImageView) view).setImageBitmap(BitmapUtil.processBitmap(loadedImage));
						}
					}
					@Override
					public void onLoadingCancelled(String imageUri, View view) {
					}
				});
			}else {
				((ImageView) holder.findView(R.id.iv_icon)).setImageResource(R.drawable.user);
			}
			((TextView) holder.findView(R.id.tv_content)).setText(info.getTitle());
			((TextView) holder.findView(R.id.tv_time)).setText(DateUtils.formatTime(Long.valueOf(info.getAddTime()), DateUtils.datePattern));
		}
		
	}
}
