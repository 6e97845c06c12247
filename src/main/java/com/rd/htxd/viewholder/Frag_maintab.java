/*
 * Declares public view fields for a BaseFragment2 with a FrameLayout content area and four tab
 * groups, home, list, discovery and mine, each with a LinearLayout, an ImageView and a TextView,
 * all paired by @FieldId with R.id values. getRId returns R.layout.frag_maintab. Like Frag_home it
 * has no actionbar_ or include_ fields.
 */
package com.rd.htxd.viewholder;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_maintab extends BaseFragment2 {
	/**
	 * The content area is a FrameLayout; nothing here places a page into it.
	 */
	@FieldId(id = R.id.main_fl_content)
	public FrameLayout main_fl_content;

	@FieldId(id = R.id.main_iv_home)
	public ImageView main_iv_home;
	
	@FieldId(id = R.id.main_iv_list)
	public ImageView main_iv_list;
	
	@FieldId(id = R.id.main_iv_discovery)
	public ImageView main_iv_discovery;
	
	@FieldId(id = R.id.main_iv_mine)
	public ImageView main_iv_mine;
	
	@FieldId(id = R.id.main_tv_mine)
	public TextView main_tv_mine;
	
	@FieldId(id = R.id.main_tv_discovery)
	public TextView main_tv_discovery;
	
	@FieldId(id = R.id.main_tv_list)
	public TextView main_tv_list;

	@FieldId(id = R.id.main_tv_home)
	public TextView main_tv_home;
	
	@FieldId(id = R.id.main_ll_home)
	public LinearLayout main_ll_home;
	
	@FieldId(id = R.id.main_ll_list)
	public LinearLayout main_ll_list;
	
	@FieldId(id = R.id.main_ll_discovery)
	public LinearLayout main_ll_discovery;
	
	@FieldId(id = R.id.main_ll_mine)
	public LinearLayout main_ll_mine;
	
	@Override
	public int getRId() {
		return R.layout.frag_maintab;
	}

}
