package com.alsanex.main.custom;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ExpandingViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Subclasses hand on the fragment manager that holds the pages.
     */
    protected ExpandingViewPagerAdapter(FragmentManager fm){
        super(fm);
    }

}
