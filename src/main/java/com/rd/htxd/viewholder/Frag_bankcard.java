/*
 * Declares view references for the frag_bankcard layout: action bar, centre bar, then a MyListView
 * and two linear layouts. FieldId pairs each public field with its R.id, and getRId returns the
 * layout for BaseFragment2.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.MyListView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_bankcard extends BaseFragment2 {

//	actionbar
	@FieldId (id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId (id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId (id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center bar
	@FieldId (id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@FieldId (id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;

	@FieldId (id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;

	@FieldId (id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	@FieldId (id = R.id.include_iv_btn)
	public ImageView include_iv_btn;

	@FieldId (id = R.id.include_ll_top)
	public LinearLayout include_ll_top;

	@FieldId (id = R.id.include_ll_record)
	public LinearLayout include_ll_record;

//	content
	@FieldId (id = R.id.bankcard_lv)
	public MyListView bankcard_lv;

	/**
	 * Like every field here, this is public and assigned nowhere in this class, so its visibility
	 * and contents are set by the code that owns the holder.
	 */
	@FieldId (id = R.id.bankcard_ll)
	public LinearLayout bankcard_ll;

	@FieldId (id = R.id.bankcard_ll_phone)
    public LinearLayout bankcard_ll_phone;

	/**
	 * The ids above and this layout are coupled: a FieldId whose view is missing from
	 * frag_bankcard has nothing in it to match.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_bankcard;
	}

}
