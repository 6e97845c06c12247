/*
 * Names the item_experience row layout and tags its views, whose ids all use the redpacket_ or
 * red_ prefix: a time text, a selection CheckBox, an amount, a title and the whole-row red_all
 * container.
 */
package com.rd.htxd.viewholder;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_experience extends BaseFragment2 {
	/**
	 * getRId is final, so every subclass uses item_experience.
	 */
	@Override
    public final  int getRId() {
        return R.layout.item_experience;
    }
	
	@FieldId(id=R.id.redpacket_tv_time)
	public TextView redpacket_tv_time;
	@FieldId(id=R.id.redpacket_ck_select)
	public CheckBox redpacket_ck_select;
	@FieldId(id=R.id.redpacket_tv_amount)
	public TextView redpacket_tv_amount;
	@FieldId(id=R.id.redpacket_tv_title)
	public TextView redpacket_tv_title;
	@FieldId(id=R.id.red_all)
	public LinearLayout red_all;

}
