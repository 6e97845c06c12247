/*
 * Hosts two swipeable pages, a red packet list and a ticket list, in a ViewPager with two text
 * tabs above it. Tapping a tab jumps the pager to its page. Each page change restyles the tabs, so
 * the highlight follows both taps and swipes.
 */
package com.rd.app.activity.fragment.discovery;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_award;

import java.util.ArrayList;
import java.util.List;

public class AwardFrag extends BasicFragment<Frag_award> implements View.OnClickListener {
	private List<Fragment> fragments;	

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "", null);
		initPager();
	}


	/**
	 * 初始化ViewPager页面和Tab选项卡
	 */
	private void initPager() {
		// List order fixes the page indexes: red packets are page 0 and tickets are page 1,
		// matching the cases in onPageSelected and onClick.
		fragments = new ArrayList<Fragment>();
		RedPacketFrag frag = new RedPacketFrag();
		TicketFrag ticketFrag = new TicketFrag();
		fragments.add(frag);
		fragments.add(ticketFrag);
		
		viewHolder.award_vp.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
		viewHolder.award_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Swaps the highlight: the selected tab gets the blue background and white text,
				// and the other tab loses its background and turns grey.
				switch (position) {
				case 0:
					viewHolder.award_tv_redpacket.setBackgroundResource(R.drawable.shape_blue_bg);
					viewHolder.award_tv_redpacket.setTextColor(Color.WHITE);
					viewHolder.award_tv_ticket.setBackgroundResource(0);
					viewHolder.award_tv_ticket.setTextColor(0xff666666);
					break;
				case 1:
					viewHolder.award_tv_ticket.setBackgroundResource(R.drawable.shape_blue_bg);
					viewHolder.award_tv_ticket.setTextColor(Color.WHITE);
					viewHolder.award_tv_redpacket.setBackgroundResource(0);
					viewHolder.award_tv_redpacket.setTextColor(0xff666666);
					break;
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		viewHolder.award_tv_redpacket.setOnClickListener(this);
		viewHolder.award_tv_ticket.setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.award_tv_redpacket:			
			// The false flag switches pages without the slide animation; onPageSelected still
			// fires and updates the tab colours.
			viewHolder.award_vp.setCurrentItem(0, false);
			break;
		case R.id.award_tv_ticket:
			viewHolder.award_vp.setCurrentItem(1, false);
			break;
		}
	}
	

}
