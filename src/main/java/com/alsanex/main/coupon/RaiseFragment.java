/*
 * Holds the views of fragment_raise_layout: @FieldId pairs each public field with a view id in the
 * layout that getRId returns, giving a pull-to-refresh list and a text view.
 */
package com.alsanex.main.coupon;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class RaiseFragment extends BaseFragment2 {
	
	
	@FieldId(id = R.id.lv_list)
	public PullToRefreshListView listView;
    @FieldId(id = R.id.redpacketchoose_tv)
	public TextView redPacketChooseText;

	@Override
	public int getRId() {
		return R.layout.fragment_raise_layout;
	}

}
