/*
 * Binds the views of one product row in R.layout.item_product_list: name, icon, rate, term, a
 * round progress bar and background containers. getRId names the layout, and each @FieldId names
 * the view id its field is paired with.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_product_list extends BaseFragment2 {
    @Override
    public int getRId() {
        return R.layout.item_product_list;
    }
    @FieldId(id =R.id.product_tv_name)
    public TextView product_tv_name;
    @FieldId(id =R.id.product_im_icon)
    public ImageView product_im_icon;
    /**
     * Despite its tv prefix this field is declared as an ImageView, so code using it gets an image
     * view, not a text view.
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
    @FieldId(id =R.id.item_tzqx)
    public TextView item_tzqx;
    @FieldId(id =R.id.product_fm)
    public ImageView product_fm;

}
