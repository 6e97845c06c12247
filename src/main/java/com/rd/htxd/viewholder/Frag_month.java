/*
 * Holds the views of a month screen as public fields tagged with @FieldId. They combine the shared
 * include_ and actionbar_ header views with a ViewPager and two TextViews named month_project and
 * month_product. getRId ties the class to the month_add_act layout, and the fields are never
 * assigned here.
 */
package com.rd.htxd.viewholder;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_month extends BaseFragment2 {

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
     * log_vp is the support-library ViewPager, so any adapter set on it must come from the support
     * package as well.
     */
    @FieldId(id = R.id.log_vp)
    public ViewPager log_vp;

    @FieldId(id = R.id.month_project)
    public TextView month_project;

    @FieldId(id = R.id.month_product)
    public TextView month_product;

    @Override
    public int getRId() {
        // The layout name differs from the class name, so look up month_add_act, not a frag_month
        // file, when changing these ids.
        return R.layout.month_add_act;
    }

}
