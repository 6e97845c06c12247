/*
 * Hosts the activity, news and notice pages in a ViewPager under three custom tabs. Tapping a tab
 * jumps the pager without animation, and the page-selected callback that follows calls selectTab.
 * Taps and swipes therefore colour the tabs by the same path.
 */
package com.rd.app.activity.fragment.discovery;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.fragment.BasicFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现（主页第4个tab）：活动、新闻、公告三页
 */
public class NewDiscoveryFragment extends BasicFragment<DiscoveryFragment> implements View.OnClickListener {
	private List<Fragment> fragments;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order fixes the page indexes: 0 activity, 1 news, 2 notice.
		fragments = new ArrayList<Fragment>();
		fragments.add(new FountActivityFragment());
		fragments.add(new FountNewsFragment());
		fragments.add(new FountNoticeFragment());
		viewHolder.viewPager.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
		// With three pages, a limit of 2 keeps every page instantiated whichever one is shown, so
		// switching tabs doesn't tear a page down.
		viewHolder.viewPager.setOffscreenPageLimit(2);
		viewHolder.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		viewHolder.activityLayout.setOnClickListener(this);
		viewHolder.newsLayout.setOnClickListener(this);
		viewHolder.noticeLayout.setOnClickListener(this);
		// The pager doesn't report its first page as selected, so tab 0 is highlighted directly.
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_activity:
				// false skips the smooth scroll; when the page changes, onPageSelected still fires
				// and updates the tabs.
				viewHolder.viewPager.setCurrentItem(0, false);
				break;
			case R.id.rl_news:
				viewHolder.viewPager.setCurrentItem(1, false);
				break;
			case R.id.rl_noice:
				viewHolder.viewPager.setCurrentItem(2, false);
				break;
		}
	}

	/**
	 * 选中的tab文字高亮并显示下划线
	 */
	private void selectTab(int index) {
		int on = getResources().getColor(R.color.title_text_clor);
		int off = getResources().getColor(R.color.title_text_not_clor);
		viewHolder.activityText.setTextColor(index == 0 ? on : off);
		viewHolder.newsText.setTextColor(index == 1 ? on : off);
		viewHolder.noticeText.setTextColor(index == 2 ? on : off);
		// INVISIBLE rather than GONE keeps each underline's space, so the tab texts don't shift
		// when the selection moves.
		viewHolder.activityLine.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);
		viewHolder.newsLine.setVisibility(index == 1 ? View.VISIBLE : View.INVISIBLE);
		viewHolder.noticeLine.setVisibility(index == 2 ? View.VISIBLE : View.INVISIBLE);
	}
}
