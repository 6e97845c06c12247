/*
 * Holds typed references to the widgets of the frag_realname layout, for a BaseFragment2 subclass.
 * It declares the ten shared action bar and include_ fields plus two display-only TextViews. Every
 * field is left unassigned here and stays null until code outside the class fills it.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_realname extends BaseFragment2{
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
	public RelativeLayout include_rl_bar           ;
	@FieldId(id = R.id.include_tv_cancel         )
	public TextView include_tv_cancel          ;
	@FieldId(id = R.id.include_tv_tab1           )
	public TextView include_tv_tab1            ;
	@FieldId(id = R.id.include_tv_tab2           )
	public TextView include_tv_tab2            ;
	/**
	 * Both realname_ widgets are TextViews, so this layout only displays these values; the input
	 * form lives in the identify holder.
	 */
	@FieldId(id = R.id.realname_tv_card)
	public TextView realname_tv_card;
	@FieldId(id = R.id.realname_tv_name)
	public TextView realname_tv_name;
	/**
	 * Returns R.layout.frag_realname on every call.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_realname;
	}

}
