/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, an
 * ImageView, a Button and a PullToRefreshListView, each paired by @FieldId with an R.id value.
 * getRId returns R.layout.frag_inviterecord.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_inviterecord extends BaseFragment2 {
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


	@FieldId(id = R.id.inviterecord_iv)
	public ImageView inviterecord_iv;
	@FieldId(id = R.id.inviterecord_btn)
	public Button inviterecord_btn;

	/**
	 * PullToRefreshListView comes from the library package, so this field's type is that class
	 * rather than android.widget.ListView, unlike the list in Frag_ktasset.
	 */
	@FieldId(id = R.id.inviterecord_lv)
	public PullToRefreshListView inviterecord_lv;

	@Override
	public int getRId() {
		return R.layout.frag_inviterecord;
	}

}
