/*
 * Sets up the asset-flow screen as three tab labels above a ViewPager. The pager's pages come from
 * a fragment list given to CommonFragmentAdapter with the child fragment manager. Tapping a label
 * jumps the pager to index 0, 1 or 2 without animation. The pager's page-selected callback then
 * restyles the labels, so labels and pager are kept in step by that listener rather than by the
 * click handler.
 */
package com.rd.app.activity.fragment.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.htxd.viewholder.Frag_assetflow;

import java.util.ArrayList;
import java.util.List;

public class AssetFlowFrag extends BasicFragment<Frag_assetflow> implements View.OnClickListener {

    /**
     * Built once in setupTabs and handed to the adapter; index i in this list is the page that
     * label i (rjdj, htdq, htkq) selects.
     */
    private List<Fragment> pages;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBar(true, "资产流水", null);

        setupTabs();
    }

    private void setupTabs() {

        pages = new ArrayList<Fragment>();
        AssetFlowHtktFrag htktFrag = new AssetFlowHtktFrag();
        pages.add(htktFrag);

        // getChildFragmentManager nests the pages inside this fragment rather than in the host
        // activity.
        CommonFragmentAdapter adapter = new CommonFragmentAdapter(getChildFragmentManager(), pages);
        // An offscreen limit of 2 lets up to two pages on each side of the current one stay
        // created.
        viewHolder.assetflow_vp.setOffscreenPageLimit(2);
        viewHolder.assetflow_vp.setAdapter(adapter);
        viewHolder.assetflow_vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each case highlights one label with shape_blue_bg and white 0xFFFFFFFF text, and
                // resets the other two to no background (resource 0) and grey 0xFF666666 text.
                // onPageSelected is not called for the starting page, so label 0's first look
                // comes from the layout.
                switch (position) {
                    case 0:
                        viewHolder.assetflow_tv_rjdj.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.assetflow_tv_rjdj.setTextColor(0xFFFFFFFF);
                        viewHolder.assetflow_tv_htdq.setBackgroundResource(0);
                        viewHolder.assetflow_tv_htdq.setTextColor(0xFF666666);
                        viewHolder.assetflow_tv_htkq.setBackgroundResource(0);
                        viewHolder.assetflow_tv_htkq.setTextColor(0xFF666666);
                        break;
                    case 1:
                        viewHolder.assetflow_tv_rjdj.setBackgroundResource(0);
                        viewHolder.assetflow_tv_rjdj.setTextColor(0xFF666666);
                        viewHolder.assetflow_tv_htdq.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.assetflow_tv_htdq.setTextColor(0xFFFFFFFF);
                        viewHolder.assetflow_tv_htkq.setBackgroundResource(0);
                        viewHolder.assetflow_tv_htkq.setTextColor(0xFF666666);
                        break;
                    case 2:
                        viewHolder.assetflow_tv_rjdj.setBackgroundResource(0);
                        viewHolder.assetflow_tv_rjdj.setTextColor(0xFF666666);
                        viewHolder.assetflow_tv_htdq.setBackgroundResource(0);
                        viewHolder.assetflow_tv_htdq.setTextColor(0xFF666666);
                        viewHolder.assetflow_tv_htkq.setBackgroundResource(R.drawable.shape_blue_bg);
                        viewHolder.assetflow_tv_htkq.setTextColor(0xFFFFFFFF);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // All three labels share one listener; onClick maps their ids to page indices 0, 1 and 2.
        viewHolder.assetflow_tv_rjdj.setOnClickListener(this);
        viewHolder.assetflow_tv_htdq.setOnClickListener(this);
        viewHolder.assetflow_tv_htkq.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.assetflow_tv_rjdj:
                // Passing false skips the scroll animation; a change of page still fires
                // onPageSelected, which updates the label styles.
                viewHolder.assetflow_vp.setCurrentItem(0, false);
                break;
            case R.id.assetflow_tv_htdq:
                viewHolder.assetflow_vp.setCurrentItem(1, false);
                break;
            case R.id.assetflow_tv_htkq:
                viewHolder.assetflow_vp.setCurrentItem(2, false);
                break;
        }
    }
}
