/*
 * Names the item_assetflow row layout and tags its three TextViews: two labels and a money value.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_assetflow extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_assetflow;
	}
	
	@FieldId(id=R.id.assetflow_tv1)
	public TextView assetflow_tv1;
	@FieldId(id=R.id.assetflow_tv2)
	public TextView assetflow_tv2;
	@FieldId(id=R.id.assetflow_tv_money)
	public TextView assetflow_tv_money;

}
