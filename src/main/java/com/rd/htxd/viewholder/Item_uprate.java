/*
 * Binds one selectable row in item_uprate: a LinearLayout for the whole row, title, time and
 * amount texts, and a CheckBox for selection.
 */
package com.rd.htxd.viewholder;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_uprate extends BaseFragment2 {
    @Override
    public final int getRId() {
        return R.layout.item_uprate;
    }
    @FieldId(id =R.id.uprate_all)
    public LinearLayout uprate_all;
    /**
     * The text and checkbox fields below use redpacket_ ids, not uprate_ ids.
     */
    @FieldId(id =R.id.redpacket_tv_title)
    public TextView redpacket_tv_title;
    @FieldId(id =R.id.redpacket_tv_time)
    public TextView redpacket_tv_time;
    @FieldId(id =R.id.redpacket_tv_amount)
    public TextView redpacket_tv_amount;
    @FieldId(id =R.id.redpacket_ck_select)
    public CheckBox redpacket_ck_select;
}
