/*
 * Lists the member's messages page by page and lets the host activity switch a select mode on
 * them. loadMessages posts the page number. A successful response replaces or extends messages,
 * tags each new item with the current selectState and calls showMessages, which refreshes the
 * list, the empty text and the unread count. The host's select calls go through setSelectState,
 * and submitSelection sends the checked unread ids to markRead.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alsanex.main.message.MessageManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rd.act.adapter.MessageAdapter;
import com.rd.app.activity.discovery.MessageAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RMsgBean;
import com.rd.app.bean.s.SIdBean;
import com.rd.app.bean.s.SLogBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.util.ToastUtil;
import com.rd.htxd.viewholder.Frag_message;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 我的消息。Select mode works as in alsanex NoticeFragment: isSelect "0" normal, "1" selectable,
 * "2" selected; submitSelection marks the selected messages read.
 */
public class MessageFrag extends BasicFragment<Frag_message> implements MessageAdapter.OnMessageActionListener {
	/**
	 * Next page to request; while it is 1, the next successful response replaces the list.
	 */
	private int page = 1;
	private List<RMsgBean.Message> messages = new ArrayList<RMsgBean.Message>();
	private MessageAdapter adapter;
	/**
	 * Kept so that pages loaded later join the current mode.
	 */
	private String selectState = "0";
	private Dialog dialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// MessageAct shows this page alone; MessageManager and MyMessageManager bring their own
		// title bar.
		if (getActivity() instanceof MessageAct) {
			setTitleBar(true, "我的消息", null);
		} else {
			viewHolder.include_rl_bar.setVisibility(View.GONE);
		}
		adapter = new MessageAdapter(getActivity(), messages, this);
		// BOTH gives pull-down to reload from page 1 and pull-up to fetch the next page.
		viewHolder.message_lv.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.message_lv.setAdapter(adapter);
		viewHolder.message_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				loadMessages();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadMessages();
			}
		});
		loadMessages();
	}

	private void loadMessages() {
		SLogBean bean = new SLogBean();
		bean.setPage(page);
		bean.setRows(10);
		ApiClient.postRequest("member/message/list.html", bean, new JsonCallback(getActivity(), viewHolder.message_lv, true) {
			@Override
			protected void onResponse(JSONObject json, int status) throws JSONException {
				switch (status) {
					case 9999:
						List<RMsgBean.Message> list = new Gson().fromJson(json.getJSONArray("message_list").toString(),
								new TypeToken<List<RMsgBean.Message>>() {
								}.getType());
						// A first-page response replaces the list, so a pull-down refresh doesn't
						// duplicate items.
						if (page == 1) {
							messages.clear();
						}
						for (RMsgBean.Message message : list) {
							message.setIsSelect(selectState);
						}
						messages.addAll(list);
						// Only a successful page advances the counter, so a failed pull-up asks
						// for the same page again.
						page++;
						showMessages();
						break;
					// On 9995 a first page empties the list; a later page only reports that there
					// is nothing more.
					case 9995:
						if (page == 1) {
							messages.clear();
							showMessages();
						} else {
							ToastUtil.show("没有更多内容");
						}
						break;
					// Both statuses refresh the token and then repeat the request with the page
					// unchanged.
					case 103:
					case 106:
						refreshUserToken(new RefreshCallback() {
							@Override
							public void onRefreshed() {
								loadMessages();
							}
						});
						break;
					case 104:
						// The dialog is built once and then only reshown if hidden, so repeated
						// 104 responses don't stack dialogs.
						if (dialog == null) {
							dialog = dialogBuilder.showAccountLockedDialog(getActivity());
						}
						if (!dialog.isShowing()) {
							dialog.show();
						}
						break;
				}
			}
		});
	}

	private void showMessages() {
		if (messages.size() < 1) {
			viewHolder.message_ll.setVisibility(View.GONE);
			viewHolder.message_tv.setVisibility(View.VISIBLE);
			viewHolder.message_tv.setText("暂无消息");
		} else {
			viewHolder.message_ll.setVisibility(View.VISIBLE);
			viewHolder.message_tv.setVisibility(View.GONE);
		}
		adapter.notifyDataSetChanged();
		updateUnreadCount();
	}

	private void updateUnreadCount() {
		int unread = 0;
		for (RMsgBean.Message message : messages) {
			// Any status other than 1 counts as unread.
			if (message.getStatus() != 1) {
				unread++;
			}
		}
		viewHolder.tv_msg_sum.setText(unread + "");
		viewHolder.tv_msg_sum.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
		// A MessageManager host also receives the count through updateBadge.
		if (getActivity() instanceof MessageManager) {
			((MessageManager) getActivity()).updateBadge(1, unread);
		}
	}

	/**
	 * 标记消息已读，ids以逗号分隔
	 */
	private void markRead(String ids) {
		SIdBean bean = new SIdBean();
		bean.setId(ids);
		ApiClient.postRequest("member/message/read.html", bean, new JsonCallback(getActivity(), false) {
			@Override
			protected void onResponse(JSONObject json, int status) throws JSONException {
			}
		});
	}

	@Override
	public void onMessageRead(int id) {
		markRead(id + "");
	}

	@Override
	public void onStateChanged() {
		updateUnreadCount();
	}

	public void setAllChecked(boolean isChecked) {
		// Checking all sets every message to "2"; unchecking keeps select mode with "1".
		setSelectState(isChecked ? "2" : "1");
	}

	public void enterSelectMode() {
		setSelectState("1");
	}

	public void exitSelectMode() {
		setSelectState("0");
	}

	public void submitSelection() {
		StringBuilder ids = new StringBuilder();
		for (RMsgBean.Message message : messages) {
			// Messages already read are skipped, and each one sent is marked read locally at once,
			// so the count drops without waiting for the server; ids 3, 7 and 12 go out as
			// "3,7,12".
			if ("2".equals(message.getIsSelect()) && message.getStatus() != 1) {
				message.setStatus(1);
				ids.append(ids.length() > 0 ? "," : "").append(message.getId());
			}
		}
		if (ids.length() > 0) {
			markRead(ids.toString());
		}
		showMessages();
	}

	private void setSelectState(String state) {
		selectState = state;
		for (RMsgBean.Message message : messages) {
			message.setIsSelect(state);
		}
		// The hosts may switch modes before this page has been created.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}
}
