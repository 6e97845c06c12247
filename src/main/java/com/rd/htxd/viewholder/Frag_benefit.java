/*
 * Declares view references for the frag_benefit layout: the shared action-bar and centre-bar
 * fields, three text views, a ViewPager and a Button. Every field is public and annotated with
 * FieldId pointing at an R.id; getRId is the only behaviour and returns the layout id to
 * BaseFragment2.
 */
package com.rd.htxd.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_benefit extends BaseFragment2 {

//	actionbar
	@FieldId (id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId (id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId (id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center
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
	@FieldId (id = R.id.benefit_tv_htkq)
	public TextView benefit_tv_htkq;

	@FieldId (id = R.id.benefit_tv_htdq)
	public TextView benefit_tv_htdq;

	@FieldId (id = R.id.benefit_tv_rjdj)
	public TextView benefit_tv_rjdj;

	@FieldId (id = R.id.benefit_vp)
	public ViewPager benefit_vp;

	/**
	 * The only Button in this holder; this class attaches no listener, so any click handling comes
	 * from outside it.
	 */
	@FieldId(id = R.id.benefit_btn)
    public Button benefit_btn;

	/**
	 * Returns frag_benefit so BaseFragment2 knows which layout these ids belong to.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_benefit;
	}


}
