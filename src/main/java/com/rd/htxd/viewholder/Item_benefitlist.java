/*
 * Names the item_benefitlist row layout and tags two label TextViews plus benefitlist_tv_money.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_benefitlist extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_benefitlist;
	}
	
	@FieldId(id=R.id.benefitlist_tv1)
	public TextView benefitlist_tv1;
	@FieldId(id=R.id.benefitlist_tv2)
	public TextView benefitlist_tv2;
	@FieldId(id=R.id.benefitlist_tv_money)
	public TextView benefitlist_tv_money;

}
