/*
 * Holds typed references to the widgets of the frag_productdetail layout, for a BaseFragment2
 * subclass. getRId supplies the layout, and every field carries its view id in a @FieldId
 * annotation. None of the fields is assigned here, so each stays null until code outside the class
 * fills it.
 */
package com.rd.htxd.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_productdetail extends BaseFragment2{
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
	 * This field uses the productcontent_ll_bottom constant, so the id is shared with the product
	 * content holder. Because R ids are global, both classes refer to the same id.
	 */
	@FieldId(id = R.id.productcontent_ll_bottom  )
	public LinearLayout productcontent_ll_bottom   ;
	/**
	 * Typed as Button here, while the product content holder declares its own _btn as a
	 * LinearLayout.
	 */
	@FieldId(id = R.id.productdetail_btn         )
	public Button productdetail_btn          ;
	@FieldId(id = R.id.productdetail_et_money    )
	public EditText productdetail_et_money     ;
	@FieldId(id = R.id.productdetail_tv_apr      )
	public TextView productdetail_tv_apr       ;
	@FieldId(id = R.id.productdetail_tv_detail   )
	public TextView productdetail_tv_detail    ;
	@FieldId(id = R.id.productdetail_tv_introduction )
	public TextView productdetail_tv_introduction  ;
	@FieldId(id = R.id.productdetail_tv_record   )
	public TextView productdetail_tv_record    ;
	/**
	 * A support-library ViewPager; no adapter or page is set in this class.
	 */
	@FieldId(id = R.id.productdetail_vp          )
	public ViewPager productdetail_vp           ;
	/**
	 * Returns R.layout.frag_productdetail unchanged on every call.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_productdetail;
	}

}
