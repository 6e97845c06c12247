/*
 * Lists messages that expand on tap to show their HTML content or, in selection mode, toggle a
 * checkbox. getView binds each row and attaches a click listener that edits the message object
 * directly, calls notifyDataSetChanged so rows are rebound from the changed objects, and reports
 * to the OnMessageActionListener. setMessages only swaps the list, so the change shows once the
 * adapter is notified.
 */
package com.rd.act.adapter;

import android.app.Activity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RMsgBean;
import com.rd.htxd.viewholder.Item_message;

import java.util.List;

public class MessageAdapter extends BaseAdapter {

	private Activity activity;
	private List<RMsgBean.Message> messages;
	private OnMessageActionListener listener;

	public MessageAdapter(Activity activity, List<RMsgBean.Message> messages,
			OnMessageActionListener listener) {
		this.activity = activity;
		this.messages = messages;
		this.listener = listener;
	}

	public void setMessages(List<RMsgBean.Message> messages) {
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View contentView, ViewGroup parent) {
		final Item_message holder;
		if (contentView == null) {

			holder = com.rd.framework.reflection.ViewInjector.inflate(Item_message.class, LayoutInflater.from(activity),
					null);
			contentView = holder.getRootView();
			contentView.setTag(holder);
		} else {
			holder = (Item_message) contentView.getTag();
		}
		final RMsgBean.Message message = messages.get(position);

		holder.message_tv_title.setText(message.getTitle());
		holder.message_tv_content.setText(Html.fromHtml(message.getContent()));

		// The time is multiplied by 1000 as a long, so an addtime of 1,500,000,000 becomes
		// 1,500,000,000,000 without int overflow.
		holder.message_tv_time.setText(ToastUtil.formatDate(
				message.getAddtime() * 1000L, "yyyy-MM-dd HH:mm"));
		// This copy is captured at bind time and the click handler reads it, so a message marked
		// read is treated as read only after notifyDataSetChanged rebinds the row.
		final int status = message.getStatus();

		if (status == 1) {
			holder.iv_read.setVisibility(View.GONE);
		} else {
			holder.iv_read.setVisibility(View.VISIBLE);
		}

		// An isSelect of "1" or "2" means selection mode: "1" shows an unchecked box and "2" a
		// checked one, while any other value hides the box.
		if ("1".equals(message.getIsSelect())|| "2".equals(message.getIsSelect())) {
			holder.cb_icon.setVisibility(View.VISIBLE);
			holder.cb_icon.setBackgroundResource(R.drawable.msg_select);
			if ("1".equals(message.getIsSelect())) {
				holder.cb_icon.setChecked(false);
			} else if ("2".equals(message.getIsSelect())) {
				holder.cb_icon.setChecked(true);
			}
		} else {
			holder.cb_icon.setVisibility(View.GONE);
		}

		// isChoose marks an expanded message: its content is shown with the up arrow, otherwise
		// the content is hidden and the down arrow is shown.
		if (message.isChoose()) {
			holder.message_tv_content.setVisibility(View.VISIBLE);

			holder.message_tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.up_arrow, 0);
		} else {
			holder.message_tv_content.setVisibility(View.GONE);
			holder.message_tv_time.setCompoundDrawablesWithIntrinsicBounds(0, 0,
					R.drawable.down_arrow, 0);
		}

		// The listener is set anew on each bind so a recycled row acts on its current message and
		// holder.
		holder.message_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if ("1".equals(message.getIsSelect())
						|| "2".equals(message.getIsSelect())) {
					// In selection mode the model and the checkbox are toggled together, with no
					// rebind.
					if (holder.cb_icon.isChecked()) {
						message.setIsSelect("1");
						holder.cb_icon.setChecked(false);
					} else {
						message.setIsSelect("2");
						holder.cb_icon.setChecked(true);
					}
				} else {
					if (status == 1) {// 如果已读 可以点击 收起
						if (message.isChoose()) {
							message.setChoose(false);
							notifyDataSetChanged();
							listener.onStateChanged();
						} else {
							message.setChoose(true);
							notifyDataSetChanged();
							listener.onStateChanged();
						}
					} else {// 未读信息点击时改变消息状态
						holder.iv_read.setVisibility(View.GONE);
						// An unread message that is already expanded only collapses; it is not
						// marked read on this tap.
						if (message.isChoose()) {
							message.setChoose(false);
							notifyDataSetChanged();
							listener.onStateChanged();
						} else {
							// The message is marked read locally before its id goes to the
							// listener, and then it expands. The listener must be non-null on
							// these tap paths.
							message.setStatus(1);
							listener.onMessageRead(message.getId());
							holder.message_tv_title.setCompoundDrawablesWithIntrinsicBounds(
									0, 0, 0, 0);
							message.setChoose(true);
							notifyDataSetChanged();
							listener.onStateChanged();
						}
					}
				}
			}
		});

		return contentView;
	}

	/**
	 * Callbacks from row taps: onMessageRead gets the id of a message just marked read, and
	 * onStateChanged follows each expand or collapse.
	 */
	public interface OnMessageActionListener {
		public void onMessageRead(int id);

		public void onStateChanged();
	}

}
