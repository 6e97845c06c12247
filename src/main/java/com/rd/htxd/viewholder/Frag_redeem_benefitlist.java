/*
 * Holds typed references to the widgets of the frag_redeem_benefitlist layout, for a BaseFragment2
 * subclass. It declares the ten shared action bar and include_ fields, plus a total row and a
 * PullToRefreshListView. No field is assigned in this class, so each is null until code outside it
 * fills the field.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_redeem_benefitlist extends BaseFragment2{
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
	 * This field's id uses the benefit_ prefix, while the other three ids after it use
	 * benefitlist_. The field name matches its id exactly.
	 */
	@FieldId(id = R.id.benefit_tv_total)
	public TextView benefit_tv_total;
	@FieldId(id = R.id.benefitlist_ll_total)
	public LinearLayout benefitlist_ll_total;
	/**
	 * The PullToRefreshListView comes from the library package; no adapter or refresh listener is
	 * set here.
	 */
	@FieldId(id = R.id.benefitlist_lv)
	public PullToRefreshListView benefitlist_lv;
	@FieldId(id = R.id.benefitlist_tv)
	public TextView benefitlist_tv;
	/**
	 * Always returns R.layout.frag_redeem_benefitlist.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_redeem_benefitlist;
	}

}
