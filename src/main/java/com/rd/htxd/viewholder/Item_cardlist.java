/*
 * Names the item_cardlist row layout and tags one ImageView and one TextView.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_cardlist extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_cardlist;
	}
	@FieldId(id=R.id.cardlist_iv)
	public ImageView cardlist_iv;
	@FieldId(id=R.id.cardlist_tv)
	public TextView cardlist_tv;
}
