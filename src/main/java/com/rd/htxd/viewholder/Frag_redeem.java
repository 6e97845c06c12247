/*
 * Holds typed references to the widgets of the frag_redeem layout, for a BaseFragment2 subclass.
 * It declares the ten shared action bar and include_ fields and four redeem_ widgets. Every field
 * is unassigned here and is null until code outside the class fills it.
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

public class Frag_redeem extends BaseFragment2{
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
	 * Of the four redeem_ widgets, only redeem_et_money accepts input. The other three are a
	 * Button and two TextViews, and none of them is given a listener or text in this class.
	 */
	@FieldId(id = R.id.redeem_btn)
	public Button redeem_btn;
	@FieldId(id = R.id.redeem_et_money)
	public EditText redeem_et_money;
	@FieldId(id = R.id.redeem_tv_capital)
	public TextView redeem_tv_capital;
	@FieldId(id = R.id.redeem_tv_protocol)
	public TextView redeem_tv_protocol;
	/**
	 * Returns R.layout.frag_redeem on every call.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_redeem;
	}

}
