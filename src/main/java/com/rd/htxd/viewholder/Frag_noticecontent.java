/*
 * Binds a notice detail page as public fields, each tagged with its @FieldId: a title TextView, a
 * time TextView, a WebView for the body, and the shared include_ and actionbar_ header views.
 * getRId returns the frag_noticecontent layout. The class only declares fields and never sets
 * them.
 */
package com.rd.htxd.viewholder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_noticecontent extends BaseFragment2 {

    @FieldId(id = R.id.noticecontent_tv_title)
    public TextView noticecontent_tv_title;

    @FieldId(id = R.id.noticecontent_tv_time)
    public TextView noticecontent_tv_time;

    /**
     * The body is a platform WebView, so it shows whatever content the caller loads into it rather
     * than text set on a TextView.
     */
    @FieldId(id = R.id.noticecontent_wv)
    public WebView noticecontent_wv;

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


    @Override
    public int getRId() {
        return R.layout.frag_noticecontent;
    }
}
