/*
 * Reports its layout id through getRId and declares a pull-to-refresh list and a message text,
 * each tagged with a FieldId resource id; no loading logic lives here.
 */
package com.rd.app.activity.fragment.discovery;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class NoticeFragment extends  BaseFragment2 {

	@FieldId(id = R.id.lv_list)
	public PullToRefreshListView listView;

	@FieldId(id = R.id.tv_message)
	public TextView messageText;

	@Override
	public int getRId() {
		return R.layout.fragment_foun_notice_layout;
	}

}
