/*
 * Hosts the benefit screen: a ViewPager of child fragments, three tab labels, a close button, and
 * a title-bar icon that opens AssetFlowAct. initPager fills the fragments list, attaches it
 * through a child-fragment adapter, and ties page changes to tab styling. This fragment handles
 * clicks on the tabs and the button. A tab click selects a pager index without animation, and the
 * page-change listener then restyles the tabs.
 */
package com.rd.app.activity.fragment.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.AssetFlowAct;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_benefit;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益详情
 */
public class BenefitFrag extends BasicFragment<Frag_benefit> implements View.OnClickListener {
	/**
	 * Pages for the ViewPager; built in initPager, which adds one BenefitHtktFrag.
	 */
	private List<Fragment> fragments;
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The right title-bar icon opens AssetFlowAct through ActivityUtils.
		setTitleBarRightIcon(true,"\u6536\u76ca\u8be6\u60c5", R.drawable.icon_zcls, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			    ActivityUtils.startActivity(getActivity(), AssetFlowAct.class);
			}
		});
		initPager();// 加载导航控件
	}

	/**
	 * 加载导航控件
	 */
	private void initPager() {
		fragments = new ArrayList<Fragment>();
		BenefitHtktFrag htkt = new BenefitHtktFrag();
		fragments.add(htkt);

		// Keeps up to two pages on each side of the current one alive instead of destroying them.
		viewHolder.benefit_vp.setOffscreenPageLimit(2);
        // getChildFragmentManager ties the page fragments to this fragment's lifecycle.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
        viewHolder.benefit_vp.setAdapter(adapter);
		viewHolder.benefit_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Only positions 0 and 1 have a case; any other position leaves the tab styles
				// unchanged.
				switch(position) {
					case 0:
						// The selected tab gets the blue background and white text (0xFFFFFFFF);
						// the others lose their background and use grey text (0xFF666666).
						viewHolder.benefit_tv_rjdj.setBackgroundResource(R.drawable.shape_blue_bg);
						viewHolder.benefit_tv_rjdj.setTextColor(0xFFFFFFFF);
						viewHolder.benefit_tv_htdq.setBackgroundResource(0);
						viewHolder.benefit_tv_htdq.setTextColor(0xFF666666);
						viewHolder.benefit_tv_htkq.setBackgroundResource(0);
						viewHolder.benefit_tv_htkq.setTextColor(0xFF666666);
						break;
					case 1:
						viewHolder.benefit_tv_rjdj.setBackgroundResource(0);
						viewHolder.benefit_tv_rjdj.setTextColor(0xFF666666);
						viewHolder.benefit_tv_htdq.setBackgroundResource(0);
						viewHolder.benefit_tv_htdq.setTextColor(0xFF666666);
						viewHolder.benefit_tv_htkq.setBackgroundResource(R.drawable.shape_blue_bg);
						viewHolder.benefit_tv_htkq.setTextColor(0xFFFFFFFF);
						break;
				}
			}
			@Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
			@Override public void onPageScrollStateChanged(int state) {}
		});

		viewHolder.benefit_tv_rjdj.setOnClickListener(this);
		viewHolder.benefit_tv_htdq.setOnClickListener(this);
		viewHolder.benefit_tv_htkq.setOnClickListener(this);
		viewHolder.benefit_btn.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case  R.id.benefit_tv_rjdj:
			// Passing false switches pages at once, without the scroll animation.
			viewHolder.benefit_vp.setCurrentItem(0,false);
			break;
		case R.id.benefit_tv_htdq:
			viewHolder.benefit_vp.setCurrentItem(1,false);
			break;
		case R.id.benefit_tv_htkq:
			viewHolder.benefit_vp.setCurrentItem(2,false);
			break;
		case R.id.benefit_btn:
			// The close button finishes the host activity through ActivityUtils, handing back an
			// Intent with no extras.
			Intent intent = new Intent();
			ActivityUtils.finishWithResult(getActivity(),intent);
			break;
		}
	}
}
