/*
 * Declares public view fields for a BaseFragment2, each paired by @FieldId with an R.id value, and
 * names R.layout.frag_helpcontent in getRId as the layout behind them. No code here reads or
 * writes the fields.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.MyListView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_helpcontent extends BaseFragment2 {
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId(id = R.id.helpcontent_ll)
	public LinearLayout helpcontent_ll;

	/**
	 * These include_ ids, through include_tv_cancel, recur unchanged in most holders below, so
	 * renaming one of them touches each of those classes.
	 */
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
	 * MyListView is a project class from com.rd.app.customview, not the platform ListView.
	 */
	@FieldId(id = R.id.helpcontent_lv)
	public MyListView helpcontent_lv;

	@Override
	public int getRId() {
		return R.layout.frag_helpcontent;
	}

}
