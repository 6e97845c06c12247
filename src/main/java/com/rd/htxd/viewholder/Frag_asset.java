/*
 * Declares the view references for the frag_asset layout: an action bar, a shared centre bar of
 * tab, cancel and image views with two linear layouts, and a pull-to-refresh scroll view with
 * money, capital, benefit and total text views. Each annotated field names its R.id through
 * FieldId, and getRId hands the layout id to BaseFragment2. Nothing in this class assigns the
 * fields, so they hold views only once code outside it fills them from those ids.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshScrollView;

public class Frag_asset extends BaseFragment2 {

//    actionbar
	@FieldId(id=R.id.actionbar_ll_left)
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
	@FieldId(id = R.id.pl_scroll)
    public PullToRefreshScrollView pl_scroll;

	@FieldId(id = R.id.asset_tv_money1)
	public TextView asset_tv_money1;

	@FieldId(id = R.id.asset_tv_capital1)
	public TextView asset_tv_capital1;


	@FieldId(id = R.id.asset_tv_benefit1)
	public TextView asset_tv_benefit1;

	/**
	 * Declared without FieldId, so no view id is paired with this field here, and nothing in this
	 * class sets it.
	 */
	public TextView asset_tv_benefit2;


	@FieldId(id = R.id.asset_tv_money3)
	public TextView asset_tv_money3;

	@FieldId(id = R.id.asset_ll_kt)
	public LinearLayout asset_ll_kt;//开通账号按钮

	@FieldId(id = R.id.asset_tv_capital3)
	public TextView asset_tv_capital3;


	@FieldId(id = R.id.asset_tv_benefit3)
	public TextView asset_tv_benefit3;

	@FieldId(id = R.id.asset_tv_total)
	public TextView asset_tv_total;

	@FieldId(id = R.id.asset_tv_kt)
	public TextView asset_tv_kt;


	/**
	 * Overrides BaseFragment2 to name frag_asset as the layout that the ids above are looked up
	 * in.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_asset;
	}

}
