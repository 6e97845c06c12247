/*
 * Supplies the hosted fragment through ReflectionUtils.createFragmentByType on this activity and
 * hands it the saved-state bundle as arguments. Results of activities started from here are passed
 * on to the fragment in the container.
 */
package com.rd.framework.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.rd.framework.reflection.ReflectionUtils;

/**
 * 通过反射获取Fragment创建的模板Fragment Activity
 */
public class SingleFragmentTypeActivity<T extends Fragment> extends AbstractSingleFragmentActivity {

    private final String tag = "SingleFragmentTypeActivity";

    /**
     * 通过反射获取Fragment对象
     *
     * @return Fragment Fragment对象
     */
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return createFragmentByType(savedInstanceState);
    }

    private Fragment createFragmentByType(Bundle savedInstanceState) {
        Fragment fragment = ReflectionUtils.createFragmentByType(this);
        if (fragment != null) {
            fragment.setArguments(savedInstanceState);
        } else {
            Log.d(tag, "Not Found Fragment Type.");
        }
        return fragment;
    }

    /**
     * Forwards each result to the fragment currently in the container after the base handling
     * runs, so that fragment sees results for requests the activity made.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Fragment fragment = getCurrentFragment();
        fragment.onActivityResult(requestCode, resultCode, data);
    }

}
