/*
 * Supplies the notice fragment's layout and binds its pull-to-refresh list view, which
 * NoticeFragment fills with notices.
 */
package com.alsanex.main.message;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class NoticeView extends BaseFragment2 {
	@FieldId(id = R.id.lv_list)
	public PullToRefreshListView listView;

	@Override
	public int getRId() {
		return R.layout.fragment_notice_layout;
	}
}
