/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, two
 * EditTexts, a Button and two TextViews, each paired by @FieldId with an R.id value. getRId
 * returns R.layout.frag_login. Input is neither read nor validated in this class.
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

//登录界面
public class Frag_login extends BaseFragment2 {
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


	@FieldId(id = R.id.login_et_phone)
	public EditText login_et_phone;
	/**
	 * This class sets no input type on the password field.
	 */
	@FieldId(id = R.id.login_et_pwd)
	public EditText login_et_pwd;
	@FieldId(id = R.id.login_btn)
	public Button login_btn;
	/**
	 * The registration and forget entries are declared as TextViews rather than Buttons.
	 */
	@FieldId(id = R.id.login_tv_reg)
	public TextView login_tv_reg;
	@FieldId(id = R.id.login_tv_forget)
	public TextView login_tv_forget;

	
	@Override
	public int getRId() {
		return R.layout.frag_login;
	}

}
