/*
 * Binds the second red packet choice row layout, item_redpacketchoose2: an amount container,
 * money, name, source and validity texts, and the iv_past image.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_redpacketchoose2 extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_redpacketchoose2;
    }
    /**
     * Shares the id redpacketchoose_ll_amount with Item_redpacketchoose, though each class reads
     * it from its own layout.
     */
    @FieldId(id =R.id.redpacketchoose_ll_amount)
    public LinearLayout redpacketchoose_ll_amount;
    @FieldId(id =R.id.tv_money)
    public TextView tv_money;
    @FieldId(id =R.id.tv_name)
    public TextView tv_name;
    @FieldId(id =R.id.tv_source)
    public TextView tv_source;
    @FieldId(id =R.id.tv_validity)
    public TextView tv_validity;
    @FieldId(id =R.id.iv_past)
    public ImageView iv_past;
}
