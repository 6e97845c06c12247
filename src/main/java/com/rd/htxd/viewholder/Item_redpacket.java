/*
 * Binds one red packet card: an amount container with money and symbol texts, a background
 * container, and name, description, time and use texts. getRId selects item_redpacket.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_redpacket extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_redpacket;
    }
    /**
     * Two LinearLayout fields, redpacket_ll_amount and redpacket_ll_bg, are containers rather than
     * text; Item_ticket binds the same redpacket_ll_amount id in its own layout.
     */
    @FieldId(id =R.id.redpacket_ll_amount)
    public LinearLayout redpacket_ll_amount;
    @FieldId(id =R.id.redpacket_tv_money)
    public TextView redpacket_tv_money;
    @FieldId(id =R.id.redpacket_tv_symbol)
    public TextView redpacket_tv_symbol;
    @FieldId(id =R.id.redpacket_ll_bg)
    public LinearLayout redpacket_ll_bg;
    @FieldId(id =R.id.redpacket_tv_name)
    public TextView redpacket_tv_name;
    @FieldId(id =R.id.redpacket_tv_desc)
    public TextView redpacket_tv_desc;
    @FieldId(id =R.id.redpacket_tv_time)
    public TextView redpacket_tv_time;
    @FieldId(id =R.id.redpacket_tv_use)
    public TextView redpacket_tv_use;
}
