/*
 * Declares view references for the frag_benefitlist layout: action bar, centre bar, a
 * PullToRefreshListView, a linear layout and two text views. FieldId ties each public field to an
 * R.id, and getRId gives BaseFragment2 the layout.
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

public class Frag_benefitlist extends BaseFragment2 {

//	actionbar
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId (id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId (id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center bar
	@FieldId (id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@FieldId (id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;

	@FieldId (id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;

	@FieldId (id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	@FieldId (id = R.id.include_iv_btn)
	public ImageView include_iv_btn;

	@FieldId (id = R.id.include_ll_top)
	public LinearLayout include_ll_top;

	@FieldId (id = R.id.include_ll_record)
	public LinearLayout include_ll_record;

//	content
	@FieldId (id = R.id.benefit_tv_total)
	public TextView benefit_tv_total;

	/**
	 * Pull-to-refresh list from the imported library package; nothing in this class sets its
	 * adapter or listeners.
	 */
	@FieldId (id = R.id.benefitlist_lv)
	public PullToRefreshListView benefitlist_lv;

	@FieldId (id = R.id.benefitlist_ll_total)
	public LinearLayout benefitlist_ll_total;

	@FieldId (id = R.id.benefitlist_tv)
	public TextView benefitlist_tv;

	/**
	 * Only method; returns the layout id for BaseFragment2.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_benefitlist;
	}

}
