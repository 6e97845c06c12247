/*
 * Binds a withdrawal log row with time, money and status text views, each paired by @FieldId with
 * an id in the item_withdrawlog layout that getRId returns.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_withdrawlog extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_withdrawlog;
    }
    @FieldId(id =R.id.withdrawlog_tv_time)
    public TextView withdrawlog_tv_time;
    @FieldId(id =R.id.withdrawlog_tv_money)
    public TextView withdrawlog_tv_money;
    @FieldId(id =R.id.withdrawlog_tv_status)
    public TextView withdrawlog_tv_status;
}
