/*
 * Holds public references to the widgets of the frag_productcontent layout, for a BaseFragment2
 * subclass. getRId names the layout, and each @FieldId annotation pairs one field with one R.id
 * constant. No field is assigned in this class, so each one is null until code outside the class
 * fills it. Callers must not read a field before that happens. The class adds no behaviour beyond
 * choosing the layout and declaring these typed slots.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_productcontent extends BaseFragment2{
	/**
	 * These three actionbar_ fields and the seven include_ fields below use the same ten R.id
	 * constants that most other view holders in this package declare. Renaming or removing one of
	 * those ids breaks every holder that declares it, not only this one.
	 */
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
	@FieldId(id = R.id.pro_loding_fm             )
	public FrameLayout pro_loding_fm              ;
	@FieldId(id = R.id.pro_loding_img            )
	public ImageView pro_loding_img             ;
	@FieldId(id = R.id.pro_newts                 )
	public TextView pro_newts                  ;
	/**
	 * Declared as plain View rather than a layout subclass, so only View methods can be called on
	 * it without a cast.
	 */
	@FieldId(id = R.id.productcontent_actionbar  )
	public View productcontent_actionbar   ;
	@FieldId(id = R.id.productcontent_btn        )
	public LinearLayout productcontent_btn         ;
	/**
	 * This is the only editable widget in this holder; every other product value here is a
	 * TextView, a ProgressBar or a container.
	 */
	@FieldId(id = R.id.productcontent_et_cal     )
	public EditText productcontent_et_cal      ;
	@FieldId(id = R.id.productcontent_ll_bottom  )
	public LinearLayout productcontent_ll_bottom   ;
	/**
	 * Nothing here sets the range or progress of this ProgressBar; whoever fills the holder is
	 * responsible for both.
	 */
	@FieldId(id = R.id.productcontent_pb         )
	public ProgressBar productcontent_pb          ;
	@FieldId(id = R.id.productcontent_sc         )
	public ScrollView productcontent_sc          ;
	@FieldId(id = R.id.productcontent_tv_apr     )
	public TextView productcontent_tv_apr      ;
	@FieldId(id = R.id.productcontent_tv_aprdesc )
	public TextView productcontent_tv_aprdesc  ;
	@FieldId(id = R.id.productcontent_tv_calresult )
	public TextView productcontent_tv_calresult  ;
	@FieldId(id = R.id.productcontent_tv_ldx     )
	public TextView productcontent_tv_ldx      ;
	@FieldId(id = R.id.productcontent_tv_left    )
	public TextView productcontent_tv_left     ;
	@FieldId(id = R.id.productcontent_tv_min     )
	public TextView productcontent_tv_min      ;
	@FieldId(id = R.id.productcontent_tv_moreinfo   )
	public TextView productcontent_tv_moreinfo        ;
	@FieldId(id = R.id.productcontent_tv_safety     )
	public TextView productcontent_tv_safety        ;
	@FieldId(id = R.id.productcontent_tv_timedesc   )
	public TextView productcontent_tv_timedesc        ;
	@FieldId(id = R.id.productcontent_tv_timelimit  )
	public TextView productcontent_tv_timelimit         ;
	@FieldId(id = R.id.productcontent_tv_title      )
	public TextView productcontent_tv_title         ;
	@FieldId(id = R.id.productcontent_tv_unit       )
	public TextView productcontent_tv_unit          ;
	@FieldId(id = R.id.productcontent_tv_yqapr      )
	public TextView productcontent_tv_yqapr         ;
	/**
	 * The field name matches its id as written; it follows none of the productcontent_ or pro_
	 * prefixes used by the other fields.
	 */
	@FieldId(id = R.id.msmy)
	public TextView msmy;
	/**
	 * Always returns the compile-time constant R.layout.frag_productcontent, so every instance of
	 * this class uses the same layout.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_productcontent;
	}

}
