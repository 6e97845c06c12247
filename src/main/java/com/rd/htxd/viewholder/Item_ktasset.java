/*
 * Names the item_ktasset row layout and tags four TextViews for title, capital, money and benefit.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_ktasset extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_ktasset;
	}
	
	@FieldId(id=R.id.ktasset_tv_title)
	public TextView ktasset_tv_title;
	@FieldId(id=R.id.ktasset_tv_capital)
	public TextView ktasset_tv_capital;
	@FieldId(id=R.id.ktasset_tv_money)
	public TextView ktasset_tv_money;
	@FieldId(id=R.id.ktasset_tv_benefit)
	public TextView ktasset_tv_benefit;

}
