/*
 * Binds one redeem log row: an icon plus title, time, money and dsmoney text views. getRId returns
 * item_redeemlog, and each field's @FieldId names the view id it is paired with.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_redeemlog extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_redeemlog;
    }
    @FieldId(id =R.id.redeem_im_icon)
    public ImageView redeem_im_icon;
    @FieldId(id =R.id.redeemlog_tv_title)
    public TextView redeemlog_tv_title;
    @FieldId(id =R.id.redeemlog_tv_time)
    public TextView redeemlog_tv_time;
    @FieldId(id =R.id.redeemlog_tv_money)
    public TextView redeemlog_tv_money;
    @FieldId(id =R.id.redeemlog_tv_dsmoney)
    public TextView redeemlog_tv_dsmoney;
}
