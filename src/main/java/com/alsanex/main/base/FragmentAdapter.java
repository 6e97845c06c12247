/*
 * Pager adapter over a fixed list of fragments and titles that also builds the tab views for
 * PagerSlidingTabStrip. getTabView inflates a tab, stores its text view by position, and colors
 * only the first tab as selected. highlightTab later recolors the first two stored tabs for the
 * chosen index.
 */
package com.alsanex.main.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.custom.PagerSlidingTabStrip;

import java.util.HashMap;
import java.util.List;

public class FragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabViewProvider {

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * Filled by getTabView. highlightTab reads only entries 0 and 1, so both tabs must have been
     * built first.
     */
    private HashMap<Integer, View> tabViews = new HashMap<Integer, View>();
    private Context context;

    public FragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list the title is empty; with one, the list needs an entry for every
        // fragment position.
        return titles == null ? "" : titles.get(position);
    }

    @Override
    public View getTabView(int position) {
        View view = View.inflate(context, R.layout.view_scror_layout, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        // The map stores the TextView itself, not the inflated root.
        tabViews.put(position, textView);
        textView.setText(titles.get(position));
        if (position == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.title_text_clor));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.title_text_not_clor));
        }
        return view;
    }

    public void highlightTab(int index) {
        View view = tabViews.get(0);
        View view1 = tabViews.get(1);
        // Calling findViewById on the stored TextView returns that same view, because a view's own
        // id is checked in the search.
        TextView textView = (TextView) view.findViewById(R.id.tv_text);
        TextView textView1 = (TextView) view1.findViewById(R.id.tv_text);
        // Index 0 highlights the first tab; any other index highlights the second, so index 2 also
        // colors tab 1 as selected.
        if (index == 0) {
            textView.setTextColor(context.getResources().getColor(R.color.title_text_clor));
            textView1.setTextColor(context.getResources().getColor(R.color.title_text_not_clor));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.title_text_not_clor));
            textView1.setTextColor(context.getResources().getColor(R.color.title_text_clor));
        }
    }
}
