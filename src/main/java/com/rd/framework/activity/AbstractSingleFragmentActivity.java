/*
 * Hosts one fragment in a fixed container. onCreate sets the layout from getLayoutId, then
 * initFragment asks the subclass's createFragment for a fragment. The fragment is added to the
 * getContainerId view only when that container is empty. getCurrentFragment looks the fragment up
 * through the FragmentManager, not through the currentFragment field, which is set only when a
 * fragment is created here.
 */
package com.rd.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.alsanex.main.R;

/**
 * 单个Fragment模板Activity
 */
public abstract class AbstractSingleFragmentActivity extends FragmentActivity {

    /**
     * Set only in initFragment when a fragment is newly created; stays null when the container
     * already held one.
     */
    public Fragment currentFragment;

    protected abstract Fragment createFragment(Bundle savedInstanceState);

    /**
     * 获取当前显示的Fragment
     * @return Fragment 当前显示的Fragment
     */
    public Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initFragment(savedInstanceState);
    }

    /**
     * 初始化Fragment
     */
    protected void initFragment(Bundle savedInstanceState) {
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(getContainerId());

        // A fragment that the FragmentManager restored after recreation already sits in the
        // container, so skipping here avoids adding a second copy.
        if (fragment == null) {
            fragment = createFragment(savedInstanceState);
            this.currentFragment = fragment;
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(getContainerId(), fragment);
            fragmentTransaction.commit();
        }
    }

    /**
     * 获取Activity布局
     */
    public int getLayoutId() {
        return R.layout.single_fragment_activity;
    }

    /**
     * Fragment容器ID
     */
    public int getContainerId() {
        return R.id.fragmentContainer;
    }
}
