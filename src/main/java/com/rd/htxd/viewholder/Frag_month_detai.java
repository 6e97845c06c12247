/*
 * Gathers the views of a month product detail screen as public @FieldId fields. They cover the
 * shared header views, a scrolling content area with title, rate, term and remaining-amount texts,
 * a bottom bar with a button and progress bar, a loading frame and image, and a stacked bar chart.
 * getRId returns the frag_month_detai layout. No field is set inside the class itself, so each one
 * is null unless assigned elsewhere.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.db.chart.view.StackBarChartView;
import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_month_detai extends BaseFragment2 {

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
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @FieldId(id = R.id.productcontent_actionbar)
    public View productcontent_actionbar;

    @FieldId(id = R.id.productcontent_sc)
    public ScrollView productcontent_sc;

    @FieldId(id = R.id.productcontent_ll_bottom)
    public LinearLayout productcontent_ll_bottom;

    @FieldId(id = R.id.productcontent_btn)
    public Button productcontent_btn;

    @FieldId(id = R.id.productcontent_pb)
    public ProgressBar productcontent_pb;

    @FieldId(id = R.id.productcontent_tv_title)
    public TextView productcontent_tv_title;

    @FieldId(id = R.id.productcontent_tv_apr)
    public TextView productcontent_tv_apr;

    @FieldId(id = R.id.productcontent_tv_unit)
    public TextView productcontent_tv_unit;

    @FieldId(id = R.id.productcontent_tv_aprdesc)
    public TextView productcontent_tv_aprdesc;

    @FieldId(id = R.id.productcontent_tv_timelimit)
    public TextView productcontent_tv_timelimit;

    @FieldId(id = R.id.productcontent_tv_timedesc)
    public TextView productcontent_tv_timedesc;

    @FieldId(id = R.id.productcontent_tv_left)
    public TextView productcontent_tv_left;

    /**
     * This FrameLayout and pro_loding_img below share the pro_loding_ prefix, but each is its own
     * field bound to its own id.
     */
    @FieldId(id = R.id.pro_loding_fm)
    public FrameLayout pro_loding_fm;

    @FieldId(id = R.id.month_cont)
    public TextView month_cont;

    /**
     * chart5 comes from the com.db.chart library, so its data is supplied through that library's
     * StackBarChartView API rather than a platform widget.
     */
    @FieldId(id = R.id.chart5)
    public StackBarChartView chart5;

    @FieldId(id = R.id.pro_loding_img)
    public ImageView pro_loding_img;

    @Override
    public int getRId() {
        return R.layout.frag_month_detai;
    }
}
