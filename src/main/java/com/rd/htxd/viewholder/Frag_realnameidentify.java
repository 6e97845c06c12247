/*
 * Holds typed references to the widgets of the frag_realnameidentify layout, for a BaseFragment2
 * subclass. It declares the ten shared action bar and include_ fields, two EditTexts and one
 * Button. All fields start null and are filled only by code outside this class, so they must not
 * be read earlier.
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

public class Frag_realnameidentify extends BaseFragment2{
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
	 * Nothing here reads the two EditTexts or attaches a listener to this Button; that work
	 * happens wherever this holder is used.
	 */
	@FieldId(id = R.id.identify_btn)
	public Button identify_btn;
	@FieldId(id = R.id.identify_et_card)
	public EditText identify_et_card;
	@FieldId(id = R.id.identify_et_realname)
	public EditText identify_et_realname;
	/**
	 * Returns R.layout.frag_realnameidentify unchanged.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_realnameidentify;
	}

}
