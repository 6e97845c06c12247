/*
 * Binds one row of the product type layout: an image and three text views named name, number and
 * cont. getRId supplies product_type_item, and each @FieldId pairs a field with its id.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_product_list_type extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.product_type_item;
    }
    @FieldId(id =R.id.listtype_img)
    public ImageView listtype_img;
    @FieldId(id =R.id.listtype_name)
    public TextView listtype_name;
    @FieldId(id =R.id.listtype_number)
    public TextView listtype_number;
    @FieldId(id =R.id.listtype_cont)
    public TextView listtype_cont;
}
