/*
 * Hosts the four bottom tabs and switches the content area between their pages, keeping one page
 * visible and hiding the others. The fragments list fixes the index order: home 0, product list 1,
 * mine 2, discovery 3. selectTab, showFragment and the cut_page_type extra all use these indices,
 * while selectedTabId and currentFragment track the visible tab. Besides clicks, the product list
 * tab can be selected by the webtype extra, by a broadcast, or by a RESULT_OK for request codes 1
 * or 2. Clicking the mine tab while hasUserInfo is false opens the login screen instead of
 * switching.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.fragment.discovery.NewDiscoveryFragment;
import com.rd.app.activity.fragment.mine.MineFrag;
import com.rd.app.activity.fragment.product.ProductListFrag2;
import com.rd.app.custom.MyApplication;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_maintab;

import java.util.ArrayList;
import java.util.List;

public class MainTabFrag extends BasicFragment<Frag_maintab> implements View.OnClickListener {
    private List<Fragment> fragments;
    private Fragment currentFragment;
    private Frag_maintab tabBinding;
    /**
     * Starts at the home tab to match initFragments, which shows the home page first. onClick
     * compares against this to ignore taps on the tab already shown.
     */
    private int selectedTabId = R.id.main_ll_home;
    private ShowProductListReceiver receiver;
    private String webType;
    private MineFrag mineFrag;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The receiver registered here is unregistered in onDestroy, so the two calls must stay
        // paired.
        receiver = new ShowProductListReceiver();
        // 实例化过滤器并设置要过滤的广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.rd.app.HomeBroadcast.BROADCAS");
        getActivity().registerReceiver(receiver, intentFilter);

        // initFragments must run before any selectTab or showFragment call, since both read the
        // fragments list and currentFragment.
        initFragments();// 初始化页面和视图
        tabBinding = getViewHolder();
        tabBinding.main_ll_home.setOnClickListener(this);
        tabBinding.main_ll_list.setOnClickListener(this);
        tabBinding.main_ll_discovery.setOnClickListener(this);
        tabBinding.main_ll_mine.setOnClickListener(this);
        webType = getActivity().getIntent().getStringExtra("webtype");
        // Has the same effect as selectTab(1).
        if (webType != null && webType.equals("productList")) {
            resetTabColors();
            showFragment(1);
            selectedTabId = R.id.main_ll_list;
            tabBinding.main_tv_list.setTextColor(getResources().getColor(R.color.mian_color));
            tabBinding.main_iv_list.setImageResource(R.drawable.tab_product_click);
        }
        // Runs after the webtype check, so a valid cut_page_type overrides it.
        handleCutPageIntent();
    }


    private void handleCutPageIntent() {

        Intent intent = getActivity().getIntent();
        if (intent != null) {
            int cutPageType = intent.getIntExtra("cut_page_type", -1);
            // -1 is the default for a missing extra. Any value from 0 up goes to selectTab, and
            // values above 3 reach its default case.
            if (cutPageType > -1) {
                selectTab(cutPageType);
            }
        }

    }

    /**
     * @param type 0:首页 1:产品列表 2:我的 3:发现
     *             下方导航栏选中效果设置
     */
    public void selectTab(int type) {
        // Colors are reset before the switch, so an unknown type such as 5 leaves every tab grey
        // and the content unchanged.
        resetTabColors();
        switch (type) {
            case 0:
                selectedTabId = R.id.main_ll_home;
                showFragment(0);
                tabBinding.main_tv_home.setTextColor(getResources().getColor(R.color.mian_color));
                tabBinding.main_iv_home.setImageResource(R.drawable.tab_home_click);
                break;
            case 1:
                selectedTabId = R.id.main_ll_list;
                showFragment(1);
                tabBinding.main_tv_list.setTextColor(getResources().getColor(R.color.mian_color));
                tabBinding.main_iv_list.setImageResource(R.drawable.tab_product_click);
                break;
            case 2:
                selectedTabId = R.id.main_ll_mine;
                showFragment(2);
                tabBinding.main_tv_mine.setTextColor(getResources().getColor(R.color.mian_color));
                tabBinding.main_iv_mine.setImageResource(R.drawable.tab_me_click);
                break;
            case 3:
                selectedTabId = R.id.main_ll_discovery;
                showFragment(3);
                tabBinding.main_tv_discovery.setTextColor(getResources().getColor(R.color.mian_color));
                tabBinding.main_iv_discovery.setImageResource(R.drawable.tab_find_click);
                break;
            default:
                break;
        }
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        NewHomeFrag homeFrag = new NewHomeFrag();
        ProductListFrag2 productFrag = new ProductListFrag2();
        NewDiscoveryFragment discoveryFrag = new NewDiscoveryFragment();
        mineFrag = new MineFrag();
        mineFrag.setChangeListener(new MineFrag.ChangeListener() {
            @Override
            public void refresh(int index, int statusCode) {
            }
        });

        // 第一次加载homeFrag
        currentFragment = homeFrag;
        // Insertion order fixes the indices used by selectTab and showFragment. currentFragment,
        // set just above, must name the page the replace below puts in the container, because
        // showFragment hides it on the first switch.
        fragments.add(homeFrag);
        fragments.add(productFrag);
        fragments.add(mineFrag);
        fragments.add(discoveryFrag);
        getFragmentManager().beginTransaction();
        // Only the home page is added at start. The other pages are added on their first
        // showFragment call. Replacing drops the pages restored when the activity is recreated.
        getFragmentManager().beginTransaction().replace(R.id.main_fl_content, homeFrag).commit();
    }

    /**
     * @see BasicFragment#onRequestPermissionsResult(int, String[], int[])
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results go to the visible page and also to mineFrag when another tab is visible.
        if (currentFragment != null) {
            currentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        if(mineFrag !=null && mineFrag != currentFragment){
            mineFrag.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onClick(View v) {
        // 未登录时点击“我的”跳转到登录页面
        if (R.id.main_ll_mine == v.getId() && !MyApplication.getInstance().hasUserInfo) {

            // The login screen opens without switching tabs, so selectedTabId and the visible page
            // stay as they were.
            ActivityUtils.startActivity(getActivity(), LoginAct.class);
            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        } else {

            // A tap on the tab already selected does nothing, so the hide/show transaction is not
            // run again.
            if (selectedTabId == v.getId()) {
                return;
            }
            switch (v.getId()) {
                case R.id.main_ll_home:
                    selectTab(0);
                    break;
                case R.id.main_ll_list:
                    selectTab(1);
                    break;
                case R.id.main_ll_mine:
                    selectTab(2);
                    break;
                case R.id.main_ll_discovery:
                    selectTab(3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param index 更新显示fragment
     */
    private void showFragment(int index) {
        // A page not yet in the container is added on its first showing and only shown afterwards,
        // so each page is added once and keeps its state while hidden. Example: the first switch
        // to index 1 adds the product list, and a later switch back only shows it.
        if (!fragments.get(index).isAdded()) {
            getFragmentManager().beginTransaction().hide(currentFragment).add(R.id.main_fl_content, fragments.get(index))
                    .commit();
        } else {
            getFragmentManager().beginTransaction().hide(currentFragment).show(fragments.get(index)).commit();
        }
        // Updated after the commit so that the next call hides this page.
        currentFragment = fragments.get(index);
    }

    /**
     * 重置全部的tab的颜色
     */
    private void resetTabColors() {
        // Every tab is set back to grey text and the plain icon, and callers then highlight one
        // tab.
        tabBinding.main_tv_home.setTextColor(getResources().getColor(R.color.app_tv_black2));
        tabBinding.main_tv_list.setTextColor(getResources().getColor(R.color.app_tv_black2));
        tabBinding.main_tv_discovery.setTextColor(getResources().getColor(R.color.app_tv_black2));
        tabBinding.main_tv_mine.setTextColor(getResources().getColor(R.color.app_tv_black2));

        tabBinding.main_iv_home.setImageResource(R.drawable.tab_home);
        tabBinding.main_iv_list.setImageResource(R.drawable.tab_product);
        tabBinding.main_iv_discovery.setImageResource(R.drawable.tab_find);
        tabBinding.main_iv_mine.setImageResource(R.drawable.tab_me);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request codes 1 and 2 with RESULT_OK switch to the product list. Every result still
        // reaches the superclass.
        if (requestCode == 1 || requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                resetTabColors();
                showFragment(1);
                selectedTabId = R.id.main_ll_list;
                tabBinding.main_tv_list.setTextColor(getResources().getColor(R.color.mian_color));
                tabBinding.main_iv_list.setImageResource(R.drawable.tab_product_click);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * A non-static inner class, so it can reach this fragment's tab views. Any broadcast with the
     * registered action selects the product list tab, even when that tab is already selected.
     */
    public class ShowProductListReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            resetTabColors();
            showFragment(1);
            selectedTabId = R.id.main_ll_list;
            tabBinding.main_tv_list.setTextColor(getResources().getColor(R.color.mian_color));
            tabBinding.main_iv_list.setImageResource(R.drawable.tab_product_click);
        }
    }
}
