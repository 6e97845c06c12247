/*
 * Binds one fragment layout's views to public fields through @FieldId, so other code can reach the
 * message text, bottom layout, pull-to-refresh scroll view and recycler view by name; getRId
 * supplies the layout resource these ids belong to.
 */
package com.rd.app.activity.fragment.discovery;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;
import com.view.jameson.library.SpeedRecyclerView;

import library.PullToRefreshScrollView;

public class DiscoveryViews extends BaseFragment2 {
    @FieldId(id = R.id.tv_message)
    public TextView messageView;

    @FieldId(id = R.id.ll_boun)
    public LinearLayout bottomLayout;

    @FieldId(id = R.id.pull_scroll)
    public PullToRefreshScrollView pullScroll;

    @FieldId(id = R.id.recyclerView)
    public SpeedRecyclerView recyclerView;

    @Override
    public int getRId() {
        return R.layout.fragment_acitivty_layout;
    }
}
