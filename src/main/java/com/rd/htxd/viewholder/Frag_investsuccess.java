/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields plus
 * two Buttons, investsuccess_btn_continue and investsuccess_btn_know, each paired by @FieldId with
 * an R.id value. getRId returns R.layout.frag_investsuccess. No listeners or other logic live in
 * this class.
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

//我的投资投资成功
public class Frag_investsuccess extends BaseFragment2 {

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
	 * The two buttons are the only views specific to this holder; everything above repeats ids
	 * found in the other holders.
	 */
	@FieldId(id = R.id.investsuccess_btn_continue)
	public Button investsuccess_btn_continue;
	@FieldId(id = R.id.investsuccess_btn_know)
	public Button investsuccess_btn_know;

	@Override
	public int getRId() {
		return R.layout.frag_investsuccess;
	}

}
