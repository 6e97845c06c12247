/*
 * Describes the frag_more layout as public @FieldId fields: a PullToRefreshListView plus the
 * header bar and action-bar views that recur across these fragment classes. The fields are left
 * unassigned here.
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

public class Frag_more extends BaseFragment2  {

    /**
     * A PullToRefreshListView from the library package, so list adapters and refresh listeners are
     * attached through that type.
     */
    @FieldId(id = R.id.pl_nodivider_listview)
    public PullToRefreshListView pl_nodivider_listview;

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
     * getRId is final here, so a subclass of Frag_more cannot switch it to a different layout.
     */
    @Override
    public final int getRId() {
        return R.layout.frag_more;
    }

}
