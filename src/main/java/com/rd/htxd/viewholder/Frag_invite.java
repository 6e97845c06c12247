/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, a
 * TextView under invite_tv_code, a Button under invite_btn_record and an ImageView, each paired by
 * @FieldId with an R.id value. getRId returns R.layout.frag_invite. The class holds references
 * only.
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

public class Frag_invite extends BaseFragment2 {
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
	 * This class never sets the text of this view.
	 */
	@FieldId(id = R.id.invite_tv_code)
	public TextView invite_tv_code;
	@FieldId(id = R.id.invite_btn_record)
	public Button invite_btn_record;
	/**
	 * A plain ImageView; no image source is chosen in this class.
	 */
	@FieldId(id = R.id.invite_iv)
	public ImageView invite_iv;

	@Override
	public int getRId() {
		return R.layout.frag_invite;
	}

}
