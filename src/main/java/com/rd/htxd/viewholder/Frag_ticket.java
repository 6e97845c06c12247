/*
 * Names the frag_ticket layout and tags two of its views: the pull-to-refresh list ticket_lv and
 * the TextView ticket_tv.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_ticket extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.frag_ticket;
	}
	
	@FieldId(id=R.id.ticket_lv)
	public PullToRefreshListView ticket_lv;
	@FieldId(id=R.id.ticket_tv)
	public TextView ticket_tv;
	
	
}
