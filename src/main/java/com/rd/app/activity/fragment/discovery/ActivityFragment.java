/*
 * Declares view fields for a pager, a bonus container, a pull-to-refresh scroll view and a message
 * text, each tagged with a FieldId resource id, and reports its layout through getRId, with no
 * behaviour of its own.
 */
package com.rd.app.activity.fragment.discovery;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshScrollView;

public class ActivityFragment extends  BaseFragment2 {

	@FieldId(id = R.id.viewPager)
	public ViewPager viewPager;

	@FieldId(id = R.id.ll_boun)
	public LinearLayout bonusLayout;

	@FieldId(id = R.id.pull_scroll)
	public PullToRefreshScrollView scrollView;

	@FieldId(id = R.id.tv_message)
	public TextView messageText;

	@Override
	public int getRId() {
		return R.layout.fragment_acitivty_layout;
	}

}
