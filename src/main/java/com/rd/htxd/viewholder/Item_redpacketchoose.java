/*
 * Binds one choosable red packet row from item_redpacketchoose: money, title, desc and time texts,
 * an image view and the amount container.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_redpacketchoose extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_redpacketchoose;
    }
    /**
     * Spelled redpakcetchoose in both the field and its id, unlike the redpacketchoose prefix of
     * the other fields here, so any search for this view must use that spelling.
     */
    @FieldId(id =R.id.redpakcetchoose_tv_money)
    public TextView redpakcetchoose_tv_money;
    @FieldId(id =R.id.redpacketchoose_tv_title)
    public TextView redpacketchoose_tv_title;
    @FieldId(id =R.id.redpacketchoose_tv_desc)
    public TextView redpacketchoose_tv_desc;
    @FieldId(id =R.id.redpacketchoose_tv_time)
    public TextView redpacketchoose_tv_time;
    @FieldId(id =R.id.redpacketchoose_iv)
    public ImageView redpacketchoose_iv;
    @FieldId(id =R.id.redpacketchoose_ll_amount)
    public LinearLayout redpacketchoose_ll_amount;
}
