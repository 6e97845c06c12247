/*
 * Declares view references for the frag_dqasset layout: the shared action-bar and centre-bar
 * fields, then three numbered groups of money, capital and benefit TextViews and one total
 * TextView. Each public field carries a FieldId with its R.id, and getRId returns the layout id to
 * BaseFragment2. No values are set here; text is filled by whatever code holds this instance.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_dqasset extends BaseFragment2 {

//	actionbar
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center
	@FieldId(id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@FieldId(id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;

	@FieldId(id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;

	@FieldId(id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	@FieldId(id = R.id.include_iv_btn)
	public ImageView include_iv_btn;

	@FieldId(id = R.id.include_ll_top)
	public LinearLayout include_ll_top;

	@FieldId(id = R.id.include_ll_record)
	public LinearLayout include_ll_record;

//	content

	@FieldId(id = R.id.dqasset_tv_money1)
	public TextView dqasset_tv_money1;

	@FieldId(id = R.id.dqasset_tv_capital1)
	public TextView dqasset_tv_capital1;


	@FieldId(id = R.id.dqasset_tv_benefit1)
	public TextView dqasset_tv_benefit1;

	/**
	 * The numeric suffix ties each money, capital and benefit view to its group: money2, capital2
	 * and benefit2 form group 2, and groups 1 and 3 follow the same pattern.
	 */
	@FieldId(id = R.id.dqasset_tv_money2)
	public TextView dqasset_tv_money2;

	@FieldId(id = R.id.dqasset_tv_capital2)
	public TextView dqasset_tv_capital2;


	@FieldId(id = R.id.dqasset_tv_benefit2)
	public TextView dqasset_tv_benefit2;

	@FieldId(id = R.id.dqasset_tv_money3)
	public TextView dqasset_tv_money3;

	@FieldId(id = R.id.dqasset_tv_capital3)
	public TextView dqasset_tv_capital3;


	@FieldId(id = R.id.dqasset_tv_benefit3)
	public TextView dqasset_tv_benefit3;

	/**
	 * Kept apart from the three groups; nothing in this class sums them.
	 */
	@FieldId(id = R.id.dqasset_tv_total)
	public TextView dqasset_tv_total;


	@Override
	public int getRId() {
		return R.layout.frag_dqasset;
	}

}
