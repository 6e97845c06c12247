/*
 * Names the item_bank row layout and tags an icon, a name TextView and a plain divider View.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_bank extends BaseFragment2{
	/**
	 * Final, so subclasses keep item_bank. The divider reuses the moreitem_bompadline id that
	 * Item_more also binds.
	 */
	@Override
    public final  int getRId() {
        return R.layout.item_bank;
    }
	@FieldId(id=R.id.bankitem_iv_icon)
	public ImageView bankitem_iv_icon;
	@FieldId(id=R.id.bankitem_tv_name)
	public TextView bankitem_tv_name;
	@FieldId(id=R.id.moreitem_bompadline)
	public View moreitem_bompadline;

}
