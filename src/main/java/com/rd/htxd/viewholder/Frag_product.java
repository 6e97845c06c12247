/*
 * Holds the views of the product screen as public @FieldId fields. They are the shared header
 * views, a support ViewPager for the pages, and a tab strip made of a LinearLayout, two tab
 * TextViews and a plain View used as the tab line. getRId returns the frag_product layout. The
 * fields receive no values in this class.
 */
package com.rd.htxd.viewholder;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_product extends BaseFragment2 {

    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;

    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * Support-library ViewPager, so its adapter and page listeners must come from the support
     * package too.
     */
    @FieldId(id = R.id.product_vp)
    public ViewPager product_vp;

    @FieldId(id = R.id.product_tv_tab1)
    public TextView product_tv_tab1;

    @FieldId(id = R.id.product_tv_tab3)
    public TextView product_tv_tab3;

    /**
     * Declared as plain View, so only View properties such as position, width or visibility can be
     * changed on it without a cast.
     */
    @FieldId(id = R.id.product_view_tabline)
    public View product_view_tabline;

    @FieldId(id = R.id.product_ll_tab)
    public LinearLayout product_ll_tab;

    @Override
    public int getRId() {
        return R.layout.frag_product;
    }
}
