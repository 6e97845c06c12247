/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields, four
 * lock_ TextViews and a LockPatternView, each paired by @FieldId with an R.id value. getRId
 * returns R.layout.frag_lock. No drawing, matching or storing of a pattern happens in this class.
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

/*手势密码登录界面*/
public class Frag_lock extends BaseFragment2 {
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

	@FieldId(id = R.id.lock_tv_forgot)
	public TextView lock_tv_forgot;
	@FieldId(id = R.id.lock_tv_msg)
	public TextView lock_tv_msg;
	@FieldId(id = R.id.lock_tv_name)
	public TextView lock_tv_name;
	@FieldId(id = R.id.lock_tv_user)
	public TextView lock_tv_user;
	/**
	 * LockPatternView is the app's own class from com.rd.app.lock; the same type appears as
	 * locksetup_pattern in Frag_locksetup under a different id.
	 */
	@FieldId(id = R.id.lock_pattern)
	public LockPatternView lock_pattern;

	@Override
	public int getRId() {
		return R.layout.frag_lock;
	}

}
