/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, a
 * TextView under tv_msg_sum, a PullToRefreshListView, and a LinearLayout with a TextView, each
 * paired by @FieldId with an R.id value. getRId returns R.layout.frag_message.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_message extends BaseFragment2 {
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	@FieldId(id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	@FieldId(id = R.id.include_ll_top)
	public LinearLayout include_ll_top;
	@FieldId(id = R.id.include_ll_record)
	public LinearLayout include_ll_record;
	@FieldId(id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	@FieldId(id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;
	@FieldId(id = R.id.include_iv_btn)
	public ImageView include_iv_btn;
	@FieldId(id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	/**
	 * Unlike the other fields below, this id has no message_ prefix, so a search for message_ will
	 * not find it.
	 */
	@FieldId(id = R.id.tv_msg_sum)
	public TextView tv_msg_sum;
	@FieldId(id = R.id.message_lv)
	public PullToRefreshListView message_lv;
	/**
	 * message_ll and message_tv are separate from the list; this class does not switch between
	 * them and the list.
	 */
	@FieldId(id = R.id.message_ll)
	public LinearLayout message_ll;
	@FieldId(id = R.id.message_tv)
	public TextView message_tv;


	@Override
	public int getRId() {
		return R.layout.frag_message;
	}

}
