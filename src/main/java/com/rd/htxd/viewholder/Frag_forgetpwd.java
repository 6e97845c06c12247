/*
 * Declares view references for the frag_forgetpwd layout: the shared action-bar and centre-bar
 * fields, three EditText inputs, a Button and two TextViews. FieldId ties each public field to an
 * R.id, and getRId returns the layout id to BaseFragment2; comparing or checking the inputs is not
 * done here.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_forgetpwd extends BaseFragment2 {

//	actionbar
	@FieldId (id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView  actionbar_tv_right;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center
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

//content
    @FieldId(id = R.id.forgetpwd_et_code)
    public EditText forgetpwd_et_code;

    @FieldId(id = R.id.forgetpwd_et_pwd)
    public EditText forgetpwd_et_pwd;

    /**
     * Paired by name with forgetpwd_et_pwd; this class holds both views but never compares their
     * contents.
     */
    @FieldId(id = R.id.forgetpwd_et_pwd2)
    public EditText forgetpwd_et_pwd2;

    @FieldId(id = R.id.forgetpwd_btn)
    public Button forgetpwd_btn;

    @FieldId(id = R.id.forgetpwd_tv_phone)
    public TextView forgetpwd_tv_phone;

    @FieldId(id = R.id.forgetpwd_tv_code)
    public TextView  forgetpwd_tv_code;


	/**
	 * Returns frag_forgetpwd; an id above that is missing from it has no view there to match.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_forgetpwd;
	}


}
