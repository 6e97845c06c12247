/*
 * Names the include_pull_listview layout and tags its pull-to-refresh list and the RelativeLayout
 * parent around it.
 */
package com.rd.htxd.viewholder;

import android.widget.RelativeLayout;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Include_pull_listview  extends BaseFragment2{
	/**
	 * getRId is final here, so a subclass cannot point this holder at a different layout.
	 */
	@Override
    public final  int getRId() {
        return R.layout.include_pull_listview;
    }
	@FieldId(id=R.id.pl_listview)
	public PullToRefreshListView pl_listview;
	@FieldId(id=R.id.rl_parent)
	public RelativeLayout rl_parent;

	
}
