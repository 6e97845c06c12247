/*
 * Reports its layout id through getRId and declares FieldId-tagged views for three tabs, plus one
 * shared ViewPager; no click handling or paging logic lives here.
 */
package com.rd.app.activity.fragment.discovery;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**
 * 发现
 */
public class DiscoveryFragment extends  BaseFragment2 {

	/**
	 * The fields come in three parallel groups, one per tab (activity, news, notice): the
	 * RelativeLayout containers, then the TextView labels, then the line Views, each listed in
	 * that tab order.
	 */
	@FieldId(id = R.id.rl_activity)
	public RelativeLayout activityLayout;
	@FieldId(id = R.id.rl_news)
	public RelativeLayout newsLayout;
	@FieldId(id = R.id.rl_noice)
	public RelativeLayout noticeLayout;

	@FieldId(id = R.id.tv_activity)
	public TextView activityText;
	@FieldId(id = R.id.tv_news)
	public TextView newsText;
	@FieldId(id = R.id.tv_notice)
	public TextView noticeText;

	@FieldId(id = R.id.v_activity_lin)
	public View activityLine;
	@FieldId(id = R.id.v_news_lin)
	public View newsLine;
	@FieldId(id = R.id.v_notice_lin)
	public View noticeLine;

	@FieldId(id = R.id.viewPager)
	public ViewPager viewPager;

	@Override
	public int getRId() {
		return R.layout.fagemnet_discovey_layout;
	}

}
