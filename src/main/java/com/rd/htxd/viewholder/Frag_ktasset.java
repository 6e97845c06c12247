/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, a
 * platform ListView under ktasset_lv and a TextView under ktasset_tv_total, each paired by
 * @FieldId with an R.id value. getRId returns R.layout.frag_ktasset.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

//我的资产 /存金资产
public class Frag_ktasset extends BaseFragment2 {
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

	/**
	 * A plain android.widget.ListView, without the pull-to-refresh type used in Frag_message and
	 * Frag_inviterecord.
	 */
	@FieldId(id = R.id.ktasset_lv)
	public ListView ktasset_lv;
	/**
	 * Nothing here sums the list; this view only holds whatever text is set on it.
	 */
	@FieldId(id = R.id.ktasset_tv_total)
	public TextView ktasset_tv_total;

	@Override
	public int getRId() {
		return R.layout.frag_ktasset;
	}

}
