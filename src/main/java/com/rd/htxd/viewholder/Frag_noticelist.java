/*
 * Declares the views of the notice list screen as public @FieldId fields. They are a
 * PullToRefreshListView for the notices and the same include_ and actionbar_ header views the
 * other fragment classes here declare. getRId names frag_noticelist as the layout. Nothing in the
 * class assigns the fields.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_noticelist extends BaseFragment2 {

    /**
     * noticelist_lv is the library's pull-to-refresh list, so its adapter and refresh listener are
     * set through that type.
     */
    @FieldId(id = R.id.noticelist_lv)
    public PullToRefreshListView noticelist_lv;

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
        return R.layout.frag_noticelist;
    }

}
