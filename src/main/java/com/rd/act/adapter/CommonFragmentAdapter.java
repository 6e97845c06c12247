/*
 * Serves a fixed list of fragments to a ViewPager by position. FragmentPagerAdapter calls getItem
 * only when its FragmentManager has no fragment for that page yet.
 */
package com.rd.act.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class CommonFragmentAdapter extends FragmentPagerAdapter{

	private List<Fragment> fragments;
	
	public CommonFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
		super(fm);
		this.fragments = fragments;
	}

	@Override
	public Fragment getItem(int arg0) {
		return this.fragments.get(arg0);
	}

	@Override
	public int getCount() {
		return this.fragments.size();
	}

}
