/*
 * Shows a paged, pull-to-refresh list of notices from the server, marks each one read or unread
 * from the local NoticeDao store, and reports the unread count to the hosting MessageManager's
 * badge. Every reply goes through the callback in loadNotices, which resets or extends the shared
 * notices list, stamps each notice's selection and read state, and refreshes the adapter. The host
 * switches selection mode through enterSelectMode, exitSelectMode and setAllChecked, and
 * submitReadStates then saves each checked notice as read. Tapping a row either toggles its check
 * box in selection mode or records the notice as read and opens its content screen.
 */
package com.alsanex.main.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.adapter.BaseListAdapter;
import com.alsanex.main.adapter.ViewHolder;
import com.alsanex.main.bins.NoticeInfo;
import com.alsanex.main.bins.NoticeStatesInfo;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.RequestSigner;
import com.alsanex.main.download.ResultCallback;
import com.alsanex.main.db.NoticeDao;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.ui.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import library.PullToRefreshBase;

public class NoticeFragment extends BasicFragment<NoticeView> {
	/**
	 * Page to request next. Pull-down resets it to 1 and pull-up increments it before loadNotices
	 * runs, so page 1 replaces the list and later pages add to it.
	 */
	private int pageIndex = 1;
	private List<NoticeInfo> notices = new ArrayList<NoticeInfo>();
	private NoticeAdapter adapter = null;
	/**
	 * Selection state given to every notice: "0" is normal browsing, "1" is selection mode with
	 * the row unchecked and "2" is checked. Newly loaded pages take this value, so rows that
	 * arrive during selection mode join it.
	 */
	private String selectState = "0";
	private NoticeDao noticeDb;
	private LoadingDialog loadingDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Created before the first request, because the reply callback and row taps both look up
		// and save read states through it.
		noticeDb = new NoticeDao(getActivity());
		initRefresh();
		loadingDialog = LoadingDialog.show(getActivity());
		loadingDialog.show();
		loadNotices();
	}

	private void initRefresh() {
		// BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
		viewHolder.listView.setMode(PullToRefreshBase.Mode.BOTH);
		// The adapter is created once and bound to the shared notices list, and later loads reuse
		// it.
		if (adapter == null) {
			adapter = new NoticeAdapter(getActivity());
			adapter.setItems(notices);
			viewHolder.listView.setAdapter(adapter);
		}
		viewHolder.listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex = 1;
				loadNotices();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageIndex++;
				loadNotices();
			}
		});
	}

	private void loadNotices() {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("page", "" + pageIndex);
		params.put("", "notice");
		RequestParams2 r = new RequestParams2();
		r.setUrl(RequestSigner.buildSignedUrl("extra/noticeList.html", params));
		r.setCallback(new ResultCallback() {
			@Override
			public void onResult(String jsonStr) {
				// Dismissed, and the pull indicator ended, on every reply whether it succeeds or
				// not.
				loadingDialog.dismiss();
				viewHolder.listView.onRefreshComplete();
				JsonResult result = new JsonResult(jsonStr);
				if (result.isSuccess()) {
					List<NoticeInfo> notice_list = JsonUtils.parseArray(
							result.getValue(result.getData(), "notice_list"), NoticeInfo.class);
					// Page 1 means a first load or a pull-down, so the old rows are dropped. For
					// example, after pulling up to page 3, a pull-down sets pageIndex to 1 and the
					// reply replaces all the rows.
					if (pageIndex == 1) {
						notices.clear();
					}
					if (notice_list != null && notice_list.size() > 0) {
						for (NoticeInfo noticeInfo : notice_list) {
							noticeInfo.setIsSelect(selectState);
							// Read state comes from the local store: a "-1" result from
							// findNoticeId leaves the notice unread ("1"), and any other result
							// marks it read ("2").
							String readState = noticeDb.findNoticeId(noticeInfo.getId());
							if ("-1".equals(readState)) {
								noticeInfo.setIsRead("1");
							} else {
								noticeInfo.setIsRead("2");
							}
						}
						notices.addAll(notice_list);
						adapter.setItems(notices);
						adapter.notifyDataSetChanged();
					}
					// Runs even when the page is empty, so the badge still matches the list after
					// page 1 has been cleared.
					updateUnreadCount();
				} else {
					ToastUtil.show(result.getMessage());
				}
			}
		});
		RequestManager.getInstance().addRequest(r);
	}

	/**
	 * Checking all sets every row to "2" and unchecking sets them back to "1". Both keep selection
	 * mode on.
	 */
	public void setAllChecked(boolean isChecked) {
		if (isChecked) {
			setSelectState("2");
		} else {
			setSelectState("1");
		}
	}

	/**
	 * Only checked rows ("2") are marked read and saved. The stored state carries the row's select
	 * value, which is always "2" here.
	 */
	public void submitReadStates() {
		for (NoticeInfo noticeInfo : notices) {
			if ("2".equals(noticeInfo.getIsSelect())) {
				noticeInfo.setIsRead("2");
				NoticeStatesInfo info = new NoticeStatesInfo(noticeInfo.getId(), noticeInfo.getAddtime(),
						noticeInfo.getIsSelect());
				noticeDb.saveNotice(info);
			}
		}
		updateUnreadCount();
		adapter.setItems(notices);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Counts each notice whose read flag isn't "2", so "1" and an unset flag both count as unread.
	 * The host activity must be a MessageManager, and the count goes to badge slot 0.
	 */
	private void updateUnreadCount() {
		int unReaded = 0;
		for (NoticeInfo noticeInfo : notices) {
			if (!"2".equals(noticeInfo.getIsRead())) {
				unReaded++;
			}
		}
		// The list's reply can come after the user has left the screen.
		if (getActivity() != null) {
			((MessageManager) getActivity()).updateBadge(0, unReaded);
		}
	}

	public void exitSelectMode() {
		setSelectState("0");
	}

	public void enterSelectMode() {
		setSelectState("1");
	}

	/**
	 * The state is stored before the empty check, so pages that load later still pick it up.
	 */
	private void setSelectState(String state) {
		selectState = state;
		if (notices.size() < 1) {
			return;
		}
		for (NoticeInfo noticeInfo : notices) {
			noticeInfo.setIsSelect(state);
		}
		adapter.setItems(notices);
		adapter.notifyDataSetChanged();
	}

	private class NoticeAdapter extends BaseListAdapter<NoticeInfo> {
		public NoticeAdapter(Context context) {
			super(context);
		}

		@Override
		public int getLayoutId() {
			return R.layout.view_notice_item_layout;
		}

		/**
		 * Rows are recycled, so the visibility of the dot, arrow and check box, and the checked
		 * state, are all set again on each bind.
		 */
		@Override
		public void bindView(ViewHolder holder, final NoticeInfo info, final int position) {
			final ImageView arrowIv = holder.findView(R.id.iv_next);
			final ImageView readIv = holder.findView(R.id.iv_read);
			final CheckBox check = holder.findView(R.id.cb_icon);
			if ("2".equals(info.getIsRead())) {
				readIv.setVisibility(View.GONE);
			} else {
				readIv.setVisibility(View.VISIBLE);
			}
			holder.findView(R.id.rr_all).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// In selection mode a tap only flips the check box and the notice's in-memory
					// read and select flags. Nothing is saved until submitReadStates runs.
					if ("1".equals(info.getIsSelect()) || "2".equals(info.getIsSelect())) {
						if (check.isChecked()) {
							check.setChecked(false);
							info.setIsRead("1");
							info.setIsSelect("1");
							
						} else {
							check.setChecked(true);
							info.setIsRead("2");
							info.setIsSelect("2");
						}
					} else {
						// Outside selection mode a tap records the notice as read both in memory
						// and in NoticeDao, updates the badge, and then opens NoticeContentAct
						// with the id as the int extra "notice_id".
						readIv.setVisibility(View.GONE);
						info.setIsRead("2");
						updateUnreadCount();
						NoticeStatesInfo statesInfo = new NoticeStatesInfo(info.getId(), info.getAddtime(), "2");
						noticeDb.saveNotice(statesInfo);
						int notice_id = Integer.valueOf(info.getId());
						Intent intent = new Intent();
						intent.putExtra("notice_id", notice_id);
						ActivityUtils.startActivity(getActivity(),
								NoticeContentAct.class, intent);
					}
				}
			});
			// Selection mode hides the unread dot and the arrow and shows the check box, which is
			// checked only for "2".
			if ("1".equals(info.getIsSelect()) || "2".equals(info.getIsSelect())) {
				readIv.setVisibility(View.GONE);
				arrowIv.setVisibility(View.GONE);
				check.setVisibility(View.VISIBLE);
				check.setBackgroundResource(R.drawable.msg_select);
				if ("1".equals(info.getIsSelect())) {
					check.setChecked(false);
				} else if ("2".equals(info.getIsSelect())) {
					check.setChecked(true);
				}

			} else {
				arrowIv.setVisibility(View.VISIBLE);
				check.setVisibility(View.GONE);
			}
			TextView titleTv = holder.findView(R.id.tv_message);
			titleTv.setText(info.getTitle());
		}
	}
}
