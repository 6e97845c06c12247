/*
 * Holds the view references for the frag_withdraw screen: getRId returns the layout, and each
 * public field is tagged with @FieldId for one view id. Besides the shared action bar and include_
 * bar, it exposes the usable-money text, a bank row with its text and hint, the amount EditText,
 * the submit Button and a tip TextView. No method here touches the views.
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

public class Frag_withdraw extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.frag_withdraw;
	}
	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	/**
	 * withdraw_ll_bank is the row container, and withdraw_tv_bank and withdraw_tv_bankhint are the
	 * texts tied to it. withdraw_et_money must be an EditText to fit the field type.
	 */
	@FieldId(id=R.id.withdraw_tv_usemoney)
	public TextView withdraw_tv_usemoney;
	@FieldId(id=R.id.withdraw_ll_bank)
	public LinearLayout withdraw_ll_bank;
	@FieldId(id=R.id.withdraw_tv_bank)
	public TextView withdraw_tv_bank;
	@FieldId(id=R.id.withdraw_et_money)
	public EditText withdraw_et_money;
	@FieldId(id=R.id.withdraw_tv_bankhint)
	public TextView withdraw_tv_bankhint;
	@FieldId(id=R.id.withdraw_btn)
	public Button withdraw_btn;
	@FieldId(id=R.id.withdraw_tip)
	public TextView withdraw_tip;
	
    /**
     * This shared bar block is identical to the one in Frag_toinvest and Frag_webview.
     */
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
}
