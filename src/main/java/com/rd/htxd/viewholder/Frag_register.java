/*
 * Holds typed references to the widgets of the frag_register layout, for a BaseFragment2 subclass.
 * It declares the ten shared action bar and include_ fields plus nine register_ widgets. No field
 * is assigned in this class, so each stays null until outside code fills it. Any reading of the
 * inputs happens wherever this holder is used.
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

public class Frag_register extends BaseFragment2{
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@FieldId(id = R.id.include_iv_btn            )
	public ImageView include_iv_btn             ;
	@FieldId(id = R.id.include_ll_record         )
	public LinearLayout include_ll_record          ;
	@FieldId(id = R.id.include_ll_top            )
	public LinearLayout include_ll_top             ;
	@FieldId(id = R.id.include_rl_bar            )
	public RelativeLayout include_rl_bar             ;
	@FieldId(id = R.id.include_tv_cancel         )
	public TextView include_tv_cancel          ;
	@FieldId(id = R.id.include_tv_tab1           )
	public TextView include_tv_tab1            ;
	@FieldId(id = R.id.include_tv_tab2           )
	public TextView include_tv_tab2            ;
	/**
	 * Four register_ fields are EditTexts, for the code, the invite code and two password entries.
	 * Any comparison between register_et_pwd and register_et_pwd2 is not made here.
	 */
	@FieldId(id = R.id.register_btn)
	public Button register_btn;
	@FieldId(id = R.id.register_et_code)
	public EditText register_et_code;
	@FieldId(id = R.id.register_et_invitecode)
	public EditText register_et_invitecode;
	@FieldId(id = R.id.register_et_pwd)
	public EditText register_et_pwd;
	@FieldId(id = R.id.register_et_pwd2)
	public EditText register_et_pwd2;
	@FieldId(id = R.id.register_tv_agree)
	public TextView register_tv_agree;
	/**
	 * Although the names are similar, register_tv_code is a TextView while register_et_code is an
	 * EditText, so they are separate widgets with separate ids.
	 */
	@FieldId(id = R.id.register_tv_code)
	public TextView register_tv_code;
	@FieldId(id = R.id.register_tv_phone)
	public TextView register_tv_phone;
	@FieldId(id = R.id.register_tv_protocol)
	public TextView register_tv_protocol;
	/**
	 * Always returns R.layout.frag_register.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_register;
	}

}
