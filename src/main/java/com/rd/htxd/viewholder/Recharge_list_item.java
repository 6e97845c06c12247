/*
 * Binds one recharge list entry in recharge_list_item: two time texts, money, an end divider text,
 * the recharge amount, a fee container with time point and fee texts, status, balance, a top line
 * and the background container. getRId is final.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**充值列表item*/
public class Recharge_list_item extends BaseFragment2{

    @FieldId(id = R.id.listitem_tv_time1)
    public TextView listitem_tv_time1;

    @FieldId(id = R.id.listitem_tv_time2)
    public TextView listitem_tv_time2;

    @FieldId(id = R.id.listitem_tv_money)
    public TextView listitem_tv_money;

    @FieldId(id = R.id.listitem_tv_enddivide)
    public TextView listitem_tv_enddivide;

    @FieldId(id = R.id.recharge_money)
    public TextView recharge_money;

    @FieldId(id = R.id.fee_layout)
    public LinearLayout fee_layout;

    @FieldId(id = R.id.time_point)
    public TextView time_point;

    @FieldId(id = R.id.fee)
    public TextView fee;

    @FieldId(id = R.id.recharge_status)
    public TextView recharge_status;

    @FieldId(id = R.id.balance)
    public TextView balance;

    /**
     * top_line and listitem_tv_enddivide are both declared as TextViews rather than plain Views.
     */
    @FieldId(id = R.id.top_line)
    public TextView top_line;

    @FieldId(id = R.id.listview_bg)
    public LinearLayout listview_bg;

    @Override
    public final int getRId() {
        return R.layout.recharge_list_item;
    }
}
