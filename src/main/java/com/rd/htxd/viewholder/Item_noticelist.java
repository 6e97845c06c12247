/*
 * Holds the two text views of one notice row, a title and a time, each paired with its view id
 * through @FieldId.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_noticelist extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_noticelist;
    }
    @FieldId(id =R.id.noticelist_tv_title)
    public TextView noticelist_tv_title;
    @FieldId(id =R.id.noticelist_tv_time)
    public TextView noticelist_tv_time;
}
