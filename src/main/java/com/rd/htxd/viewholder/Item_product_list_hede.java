/*
 * Binds the one text view, header, of the list header layout listview_item_header, pairing it with
 * its id through @FieldId.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_product_list_hede extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.listview_item_header;
    }
    @FieldId(id =R.id.header)
    public TextView header;

}
