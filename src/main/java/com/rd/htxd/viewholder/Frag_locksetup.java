/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, two
 * locksetup_ TextViews and a LockPatternView, each paired by @FieldId with an R.id value. getRId
 * returns R.layout.frag_locksetup.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.lock.LockPatternView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_locksetup extends BaseFragment2 {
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
	 * This id is spelled forget, while Frag_lock uses lock_tv_forgot; each must match its own R.id
	 * entry.
	 */
	@FieldId(id = R.id.locksetup_tv_forget)
	public TextView locksetup_tv_forget;
	@FieldId(id = R.id.locksetup_tv_hint)
	public TextView locksetup_tv_hint;
	/**
	 * Uses an id separate from lock_pattern, so the two layouts can differ while sharing the view
	 * class.
	 */
	@FieldId(id = R.id.locksetup_pattern)
	public LockPatternView locksetup_pattern;

	@Override
	public int getRId() {
		return R.layout.frag_locksetup;
	}

}
