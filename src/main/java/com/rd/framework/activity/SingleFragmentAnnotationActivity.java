/*
 * Supplies the hosted fragment by asking ReflectionUtils.createFragmentByAnnotation to build one
 * from this activity, then gives it the saved-state bundle as its arguments.
 */
package com.rd.framework.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;

import com.rd.framework.reflection.ReflectionUtils;

/**
 * 通过Annotation创建的模板Fragment
 */
public class SingleFragmentAnnotationActivity extends AbstractSingleFragmentActivity {

    private final String tag = "SingleFragmentActivity";

    /**
     * 通过反射获取Fragment对象 必须存在@FragmentBinding annotation
     *
     * @return Fragment Fragment对象
     */
    @Override
    protected Fragment createFragment(Bundle savedInstanceState) {
        return createFragmentByAnnotation(savedInstanceState);
    }

    private Fragment createFragmentByAnnotation(Bundle savedInstanceState) {
        Fragment fragment = ReflectionUtils.createFragmentByAnnotation(this);
        // When no fragment comes back, the miss is only logged and null is returned to
        // initFragment.
        if (fragment != null) {
            fragment.setArguments(savedInstanceState);
        } else {
            Log.d(tag, "Not Found Fragment Annotation.");
        }
        return fragment;
    }
}
