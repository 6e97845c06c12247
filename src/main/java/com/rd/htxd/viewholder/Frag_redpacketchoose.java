/*
 * Holds typed references to the widgets of the frag_redpacketchoose layout, for a BaseFragment2
 * subclass. It declares the ten shared action bar and include_ fields plus four redpacketchoose_
 * widgets. Every field is null until code outside this class fills it.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_redpacketchoose extends BaseFragment2{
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
	 * The ListView in this group is a plain ListView, unlike the pull-to-refresh list in the
	 * benefit list holder. Neither it nor the Button gets an adapter or a listener here.
	 */
	@FieldId(id = R.id.redpacketchoose_btn )
	public Button redpacketchoose_btn ;
	@FieldId(id = R.id.redpacketchoose_ll )
	public LinearLayout redpacketchoose_ll ;
	@FieldId(id = R.id.redpacketchoose_lv )
	public ListView redpacketchoose_lv ;
	@FieldId(id = R.id.redpacketchoose_tv )
	public TextView redpacketchoose_tv ;
	/**
	 * Returns R.layout.frag_redpacketchoose unchanged.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_redpacketchoose;
	}

}
