/*
 * Collects the views of a product card as public fields, each carrying its view id in @FieldId.
 * They include a container, a RoundProgressBar, rate, term, remaining, total and more-info texts,
 * and an invest container. There are also three LinearLayout and TextView pairs suffixed 1, 90 and
 * 180, and three name TextViews. getRId returns frag_product_htdq, and the class itself assigns
 * nothing.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_product_htdq extends BaseFragment2 {

    @FieldId(id = R.id.product_htdq_ll)
    public LinearLayout product_htdq_ll;

    /**
     * RoundProgressBar is the app's own custom view, so how its progress is set and drawn is
     * defined in that class.
     */
    @FieldId(id = R.id.product_htdq_rpb)
    public RoundProgressBar product_htdq_rpb;

    @FieldId(id = R.id.product_htdq_tv_apr)
    public TextView product_htdq_tv_apr;

    @FieldId(id = R.id.product_htdq_tv_timelimit)
    public TextView product_htdq_tv_timelimit;

    @FieldId(id = R.id.product_htdq_tv_left)
    public TextView product_htdq_tv_left;

    @FieldId(id = R.id.product_htdq_tv_moreinfo)
    public TextView product_htdq_tv_moreinfo;

    @FieldId(id = R.id.product_htdq_tv_total)
    public TextView product_htdq_tv_total;

    /**
     * Each of the _1, _90 and _180 containers has a TextView with the same suffix declared further
     * down.
     */
    @FieldId(id = R.id.product_htdq_ll_1)
    public LinearLayout product_htdq_ll_1;

    @FieldId(id = R.id.product_htdq_ll_90)
    public LinearLayout product_htdq_ll_90;

    @FieldId(id = R.id.product_htdq_ll_180)
    public LinearLayout product_htdq_ll_180;

    @FieldId(id = R.id.product_htdq_tv_1)
    public TextView product_htdq_tv_1;

    @FieldId(id = R.id.product_htdq_tv_90)
    public TextView product_htdq_tv_90;

    @FieldId(id = R.id.product_htdq_tv_180)
    public TextView product_htdq_tv_180;

    @FieldId(id = R.id.product_htdq_name1)
    public TextView product_htdq_name1;

    @FieldId(id = R.id.product_htdq_name2)
    public TextView product_htdq_name2;

    @FieldId(id = R.id.product_htdq_name3)
    public TextView product_htdq_name3;

    @FieldId(id = R.id.product_htdq_ll_invest)
    public LinearLayout product_htdq_ll_invest;


    @Override
    public int getRId() {
        return R.layout.frag_product_htdq;
    }
}
