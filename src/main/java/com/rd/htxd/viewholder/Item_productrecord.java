/*
 * Binds one product record row with three text views for time, phone and money. getRId supplies
 * item_productrecord, and each @FieldId gives the view id its field pairs with.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_productrecord extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_productrecord;
    }
    @FieldId(id =R.id.productrecord_tv_time)
    public TextView productrecord_tv_time;
    @FieldId(id =R.id.productrecord_tv_phone)
    public TextView productrecord_tv_phone;
    @FieldId(id =R.id.productrecord_tv_money)
    public TextView productrecord_tv_money;

}
