/*
 * Holds the view references for the frag_webview screen. getRId names the layout, and the @FieldId
 * fields name the shared action bar, a WebView with a ProgressBar, and the shared include_ bar.
 * The class only declares these references; loading pages or moving the progress bar happens
 * elsewhere.
 */
package com.rd.htxd.viewholder;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_webview extends BaseFragment2 {

    @Override
    public int getRId() {
        return R.layout.frag_webview;
    }

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    /**
     * web_view and myProgressBar are the only views specific to this screen. Every other field
     * repeats ids from the sibling holders.
     */
    @FieldId(id = R.id.web_view)
    public WebView web_view;
    @FieldId(id = R.id.myProgressBar)
    public ProgressBar myProgressBar;
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;


}
