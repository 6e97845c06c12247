/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields,
 * three log_ TextViews, a support-library ViewPager and a Button, each paired by @FieldId with an
 * R.id value. getRId returns R.layout.frag_log. No pages, adapter or tab switching are set up in
 * this class.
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

public class Frag_log extends BaseFragment2 {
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
	 * The three text views are named invest, recharge and withdraw; nothing here links them to
	 * pager positions.
	 */
	@FieldId(id = R.id.log_tv_invest)
	public TextView log_tv_invest;
	@FieldId(id = R.id.log_tv_recharge)
	public TextView log_tv_recharge;
	@FieldId(id = R.id.log_tv_withdraw)
	public TextView log_tv_withdraw;
	/**
	 * The ViewPager comes from android.support.v4, so this holder depends on the support library
	 * rather than AndroidX.
	 */
	@FieldId(id = R.id.log_vp)
	public ViewPager log_vp;
	@FieldId(id = R.id.log_btn)
	public Button log_btn;

	@Override
	public int getRId() {
		return R.layout.frag_log;
	}

}
