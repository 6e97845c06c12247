/*
 * Collects public view references for the frag_award layout: the standard action bar and centre
 * bar, two text views and a ViewPager, with FieldId tying each field to an R.id. getRId is the
 * only method and returns the layout id BaseFragment2 asks for.
 */
package com.rd.htxd.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_award extends BaseFragment2 {

//	actionbar
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId (id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId (id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center bar
	@FieldId(id = R.id.include_rl_bar)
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
	@FieldId (id = R.id.award_tv_ticket)
	public TextView award_tv_ticket;

	@FieldId (id = R.id.award_tv_redpacket)
	public TextView award_tv_redpacket;

	/**
	 * Support-library ViewPager; it stays empty until the code using this holder sets an adapter
	 * on it.
	 */
	@FieldId (id = R.id.award_vp)
	public ViewPager award_vp;

	@Override
	public int getRId() {
		return R.layout.frag_award;
	}


}
