/*
 * Pager adapter for a two-tab message screen. It serves the fragments passed in and builds one tab
 * view per position for PagerSlidingTabStrip. Each tab view is cached by position so that
 * highlightTab can later recolour the selected title. Inflation and colours use the application
 * context, kept in place of the context passed in.
 */
package com.alsanex.main.message;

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

public class MessageAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TabViewProvider{

    private List<Fragment> fragments;
    /**
     * Titles are looked up by page position, so the fragment list must not hold more than two
     * entries, or getPageTitle and getTabView would index past this array.
     */
    private final String[] titles = new String[]{"公告","我的消息"};
    private Context appContext;
    private HashMap<Integer,View> tabViews = new HashMap<Integer, View>();

    public MessageAdapter(FragmentManager fm,List<Fragment> frags,Context context) {
        super(fm);
        this.fragments = frags;
        this.appContext = context.getApplicationContext();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages instead of failing.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public View getTabView(int position) {
        View view = View.inflate(appContext, R.layout.view_scror_layout,null);
        // Each newly inflated view replaces any earlier one stored under the same position, so the
        // map always refers to the latest view built for that tab.
        this.tabViews.put(position,view);
        TextView text = (TextView) view.findViewById(R.id.tv_text);
        text.setText(titles[position]);
        // The first tab starts in the selected colour and the other tab in the unselected one, to
        // match the pager's initial page.
        if(position==0){//默认选中第一个页面
            text.setTextColor(appContext.getResources().getColor(R.color.title_text_clor));
        }else{
            text.setTextColor(appContext.getResources().getColor(R.color.title_text_not_clor));
        }
        return view;
    }

    public HashMap<Integer,View> getTabViews(){
        return tabViews;
    }

    /**
     * Expects getTabView to have run for positions 0 and 1, since both cached views are read here.
     * Position 0 highlights the first tab, and any other value highlights the second.
     */
    public void highlightTab(int position){
        View firstView = tabViews.get(0);
        View secondView = tabViews.get(1);

        TextView firstText = (TextView) firstView.findViewById(R.id.tv_text);
        TextView secondText = (TextView) secondView.findViewById(R.id.tv_text);

        if(position==0){
            firstText.setTextColor(appContext.getResources().getColor(R.color.title_text_clor));
            secondText.setTextColor(appContext.getResources().getColor(R.color.title_text_not_clor));
        }else{
            firstText.setTextColor(appContext.getResources().getColor(R.color.title_text_not_clor));
            secondText.setTextColor(appContext.getResources().getColor(R.color.title_text_clor));
        }
    }
}
