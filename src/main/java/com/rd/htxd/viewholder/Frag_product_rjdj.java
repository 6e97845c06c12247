/*
 * Declares the views of a product card layout as public @FieldId fields: a container, rate info
 * and rate texts, total, remaining and more-info texts, an invest container and a button label.
 * Unlike most classes here it declares no include_ or actionbar_ header views. getRId returns
 * frag_product_rjdj.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_product_rjdj extends BaseFragment2 {

    @FieldId(id = R.id.product_rjdj_ll)
    public LinearLayout product_rjdj_ll;

    @FieldId(id = R.id.product_rjdj_tv_aprinfo)
    public TextView product_rjdj_tv_aprinfo;

    @FieldId(id = R.id.product_rjdj_tv_apr)
    public TextView product_rjdj_tv_apr;

    @FieldId(id = R.id.product_rjdj_tv_total)
    public TextView product_rjdj_tv_total;

    @FieldId(id = R.id.product_rjdj_tv_left)
    public TextView product_rjdj_tv_left;

    @FieldId(id = R.id.product_rjdj_tv_moreinfo)
    public TextView product_rjdj_tv_moreinfo;

    @FieldId(id = R.id.product_rjdj_ll_invest)
    public LinearLayout product_rjdj_ll_invest;

    @FieldId(id = R.id.product_btn_text)
    public TextView product_btn_text;

    @Override
    public int getRId() {
        return R.layout.frag_product_rjdj;
    }
}
