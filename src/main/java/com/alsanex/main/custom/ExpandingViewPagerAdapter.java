package com.alsanex.main.custom;

import android.support.v4.app.FragmentStatePagerAdapter;

public abstract class ExpandingViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Subclasses are built with no arguments, and the superclass receives null.
     */
    protected ExpandingViewPagerAdapter(){
        super(null);
    }

}
