/*
 * Binds the same layout as Item_product_list with the same view ids, except that it has no
 * item_tzqx field. Both classes read ids from one layout, so a change to that layout's ids touches
 * both.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_product_list_Treen extends BaseFragment2 {
    @Override
    public int getRId() {
        // Returns the layout resource that Item_product_list uses, not a layout of its own.
        return R.layout.item_product_list;
    }
    @FieldId(id =R.id.product_tv_name)
    public TextView product_tv_name;
    @FieldId(id =R.id.product_im_icon)
    public ImageView product_im_icon;
    /**
     * Declared as an ImageView, like its twin in Item_product_list.
     */
    @FieldId(id =R.id.product_tv_scale)
    public ImageView product_tv_scale;
    @FieldId(id =R.id.product_tv_apr)
    public TextView product_tv_apr;
    @FieldId(id =R.id.product_tv_timelimit)
    public TextView product_tv_timelimit;
    @FieldId(id =R.id.textyue)
    public TextView textyue;
    @FieldId(id =R.id.product_rpb)
    public RoundProgressBar product_rpb;
    @FieldId(id =R.id.add_per)
    public TextView add_per;
    @FieldId(id =R.id.product_rl_progress)
    public RelativeLayout product_rl_progress;
    @FieldId(id =R.id.item_bg)
    public RelativeLayout item_bg;
    @FieldId(id =R.id.product_fm)
    public ImageView product_fm;

}
