/*
 * Shows the coupon screen as a two-page pager with a tab strip. afterInit builds one fragment per
 * tab, pairs each with a title at the same list index, and hands both lists to a FragmentAdapter
 * on the ViewPager. It uses the strip and pager that initViews looked up, so initViews must run
 * before afterInit.
 */
package com.alsanex.main.coupon;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.alsanex.main.base.FragmentAdapter;
import com.alsanex.main.custom.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 优惠券管理页面
 * 
 *
 */

public class DiscountActivityManager extends BaseActivity {

	private PagerSlidingTabStrip tabStrip; // 标签栏
	private ViewPager viewPager;
	private FragmentAdapter pagerAdapter;
	/**
	 * Holds the pages in tab order; afterInit appends to this list, so each run of it adds two
	 * more entries.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_discount_layout;
	}

	@Override
	protected void initViews() {
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pages_tab);
		viewPager = (ViewPager) findViewById(R.id.vp_pager);
	}

	@Override
	protected boolean hasTitleBar() {
		return true;
	}

	@Override
	protected void bindEvents() {
		
	}

	@Override
	protected void afterInit() {
		setTitleBar(true, "优惠券");
		// 展示fragment界面
		ReadPacketFragment myRedReadPacketFragment = new ReadPacketFragment(); // 我的红包
		RaiseRillFragment orderAdditionFragment = new RaiseRillFragment(); // 加息券

		// Titles must stay in the same order as fragments: index 0 labels the red packet page and
		// index 1 the interest coupon page.
		ArrayList<String> tabTitles = new ArrayList<String>();
		tabTitles.add("我的红包");
		tabTitles.add("加息券");
		
		fragments.add(myRedReadPacketFragment);
		fragments.add(orderAdditionFragment);
		
		pagerAdapter = new FragmentAdapter(getSupportFragmentManager(), context, fragments, tabTitles);
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setViewPager(viewPager);
		
	}

	@Override
	protected void handleResult(Object taskId, Object tag, String resultString) {
		
	}
	
}
