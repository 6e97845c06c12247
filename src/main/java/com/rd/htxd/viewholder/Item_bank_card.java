/*
 * Names the item_bank_card layout and tags its two TextViews, one for the bank and one for the
 * card.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_bank_card extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_bank_card;
	}
	@FieldId(id=R.id.bankcard_tv_bank)
	public TextView bankcard_tv_bank;
	@FieldId(id=R.id.bankcard_tv_card)
	public TextView bankcard_tv_card;
}
