/*
 * Shows a two-page ViewPager, with MonthDetailFrag first and MonthProjectDetaiFrag second, under a
 * title bar whose right icon opens a help page in WebViewMark2Act. Two header labels act as tabs:
 * tapping one jumps the pager without animation, and the page-change listener restyles both labels
 * so the current one gets the blue background and white text. The cancel view triggers a delayed
 * back press. Every click goes through the single onClick, dispatched on view id.
 */
package com.rd.app.activity.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.fragment.product.MonthDetailFrag;
import com.rd.app.activity.fragment.product.MonthProjectDetaiFrag;
import com.rd.app.config.AppConfig;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_month;

import java.util.ArrayList;
import java.util.List;

public class ProductMonthAddFrag extends BasicFragment<Frag_month> implements View.OnClickListener {
	private List<Fragment> fragments;
	private MonthDetailFrag monthDetailFrag;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBarRightIcon(true, "产品详情", R.drawable.exclamation, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The help page is resolved against AppConfig.baseUrl and opened in
				// WebViewMark2Act.
				String url = AppConfig.baseUrl + "question/d_questions_reg_login.html";
				Intent intent = new Intent();
				intent.putExtra("title", "详细介绍");
				intent.putExtra("url", url);
				ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
			}
		});
		initViewPager();
		viewHolder.include_tv_cancel.setOnClickListener(this);
	}

	private void initViewPager() {
		fragments = new ArrayList<Fragment>();
		monthDetailFrag = new MonthDetailFrag();
		MonthProjectDetaiFrag projectFrag = new MonthProjectDetaiFrag();
		fragments.add(monthDetailFrag);
		fragments.add(projectFrag);
		// The child fragment manager is used because the pages are nested inside this fragment
		// rather than in the activity.
		CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), fragments);
		viewHolder.log_vp.setAdapter(adapter);
		// A limit of 3 is more than the two pages, so both stay created while the user switches
		// between them.
		viewHolder.log_vp.setOffscreenPageLimit(3);
		viewHolder.log_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				switch (position) {
				case 0:
					viewHolder.month_product.setBackgroundResource(R.drawable.shape_blue_bg);
					// Colors are packed ARGB ints, and -1 equals Color.WHITE.
					viewHolder.month_product.setTextColor(-1);
					// A resource id of 0 removes the background, so the label that is not selected
					// appears plain.
					viewHolder.month_project.setBackgroundResource(0);
					viewHolder.month_project.setTextColor(-10066330);
					break;
				case 1:
					viewHolder.month_product.setBackgroundResource(0);
					viewHolder.month_product.setTextColor(-10066330);
					viewHolder.month_project.setBackgroundResource(R.drawable.shape_blue_bg);
					viewHolder.month_project.setTextColor(-1);
					break;
				// Only two pages exist, so no other position is expected.
				default:
					break;
				}
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
		viewHolder.month_product.setOnClickListener(this);
		viewHolder.month_project.setOnClickListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.include_tv_cancel:
			// The back press waits 500 ms, and the fragment may have been detached by then, which
			// is why getActivity is checked for null.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (getActivity() != null) {
						getActivity().onBackPressed();
					}
				}
			}, 500L);
			break;
		case R.id.month_product:
			// A jump without animation still fires onPageSelected when the page actually changes,
			// so the labels are restyled there and not here.
			viewHolder.log_vp.setCurrentItem(0, false);
			break;
		case R.id.month_project:
			viewHolder.log_vp.setCurrentItem(1, false);
			break;
		default:
			break;
		}
	}
}
