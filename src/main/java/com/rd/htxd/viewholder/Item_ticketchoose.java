/*
 * Binds one choosable ticket row from item_ticketchoose: apr, title, desc and time texts, an image
 * view, an amount container, and the percent and plus texts.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_ticketchoose extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_ticketchoose;
    }
    @FieldId(id =R.id.ticketchoose_tv_apr)
    public TextView ticketchoose_tv_apr;
    /**
     * This field and the next reuse Item_ticket's ids ticket_tv_percent and ticket_tv_plus, while
     * the other fields here use the ticketchoose_ prefix.
     */
    @FieldId(id =R.id.ticket_tv_percent)
    public TextView ticket_tv_percent;
    @FieldId(id =R.id.ticket_tv_plus)
    public TextView ticket_tv_plus;
    @FieldId(id =R.id.ticketchoose_tv_title)
    public TextView ticketchoose_tv_title;
    @FieldId(id =R.id.ticketchoose_tv_desc)
    public TextView ticketchoose_tv_desc;
    @FieldId(id =R.id.ticketchoose_tv_time)
    public TextView ticketchoose_tv_time;
    @FieldId(id =R.id.ticketchoose_iv)
    public ImageView ticketchoose_iv;
    @FieldId(id =R.id.ticket_ll_amount)
    public LinearLayout ticket_ll_amount;
}
