/*
 * Binds one product list entry in product_list_item. It covers the name, the rate with its percent
 * sign and label, the remaining amount with its title, and the minimum investment with its label
 * and unit in its own container. It also covers the term with its type and label, a status image,
 * and a ProgressWheelSmall with its text inside a progress layout. getRId is final and placed
 * after the fields.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.ProgressWheelSmall;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**
 * 产品列表条目
 */
public class Product_list_item extends BaseFragment2{

    @FieldId(id = R.id.productitem_tv_name)
    public TextView productitem_tv_name;

    @FieldId(id = R.id.productitem_tv_apr)
    public TextView productitem_tv_apr;

    @FieldId(id = R.id.productitem_tv_residual_amount)
    public TextView productitem_tv_residual_amount;

    @FieldId(id = R.id.productitem_tv_residual_title)
    public TextView productitem_tv_residual_title;

    /**
     * Container field for the minimum amount; its label, value and unit texts are bound as three
     * separate fields below.
     */
    @FieldId(id = R.id.productitem_minmoney_layout)
    public LinearLayout productitem_minmoney_layout;

    @FieldId(id = R.id.invest_min_label)
    public TextView invest_min_label;

    @FieldId(id = R.id.productitem_tv_minmoney)
    public TextView productitem_tv_minmoney;

    @FieldId(id = R.id.invest_min_unit)
    public TextView invest_min_unit;

    @FieldId(id = R.id.productitem_tv_limit)
    public TextView productitem_tv_limit;

    @FieldId(id = R.id.productitem_tv_limittype)
    public TextView productitem_tv_limittype;

    @FieldId(id = R.id.productitem_status)
    public ImageView productitem_status;

    /**
     * Typed as the ProgressWheelSmall custom view, with a separate text view,
     * productitem_tv_progress, bound next.
     */
    @FieldId(id = R.id.productitem_progress)
    public ProgressWheelSmall productitem_progress;

    @FieldId(id = R.id.productitem_tv_progress)
    public TextView productitem_tv_progress;

    @FieldId(id = R.id.progress_layout)
    public RelativeLayout progress_layout;

    @FieldId(id = R.id.apr_percent_tv)
    public TextView apr_percent_tv;

    @FieldId(id = R.id.productitem_ll_content)
    public LinearLayout productitem_ll_content;

    @FieldId(id = R.id.apr_label)
    public TextView apr_label;

    @FieldId(id = R.id.time_limit_label)
    public TextView time_limit_label;

    @Override
    public final int getRId() {
        return R.layout.product_list_item;
    }
}
