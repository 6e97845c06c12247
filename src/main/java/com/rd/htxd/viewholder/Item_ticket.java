/*
 * Binds one ticket card in item_ticket: an amount container, percent and plus texts, a background
 * container, and apr, name, desc, time and use texts.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_ticket extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_ticket;
    }
    /**
     * Bound by the red packet id redpacket_ll_amount, the same one Item_redpacket uses, rather
     * than by a ticket_ prefixed id.
     */
    @FieldId(id =R.id.redpacket_ll_amount)
    public LinearLayout redpacket_ll_amount;
    @FieldId(id =R.id.ticket_tv_percent)
    public TextView ticket_tv_percent;
    @FieldId(id =R.id.ticket_tv_plus)
    public TextView ticket_tv_plus;
    @FieldId(id =R.id.ticket_ll_bg)
    public LinearLayout ticket_ll_bg;
    @FieldId(id =R.id.ticket_tv_apr)
    public TextView ticket_tv_apr;
    @FieldId(id =R.id.ticket_tv_name)
    public TextView ticket_tv_name;
    @FieldId(id =R.id.ticket_tv_desc)
    public TextView ticket_tv_desc;
    @FieldId(id =R.id.ticket_tv_time)
    public TextView ticket_tv_time;
    @FieldId(id =R.id.ticket_tv_use)
    public TextView ticket_tv_use;
}
