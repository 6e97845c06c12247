/*
 * Generic host for a single fragment of type T. On creation it keeps a typed reference to that
 * fragment, optionally tints the status bar, and pushes itself onto the ActivityUtils stack. On
 * resume it becomes MyApplication's current screen and reports to LockManager, and on destroy it
 * clears that registration.
 */
package com.rd.app.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.WindowManager;

import com.alsanex.main.R;
import com.rd.app.util.SystemBarTint;
import com.rd.app.custom.MyApplication;
import com.rd.app.lock.LockManager;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.activity.SingleFragmentTypeActivity;

public class BasicFragmentActivity<T extends Fragment> extends
        SingleFragmentTypeActivity<T> {
    /**
     * Both flags are read inside onCreate, so a subclass must set them before this class's
     * onCreate runs, for example in a field initializer.
     */
    protected boolean skipStatusBar = false;//是否跳过状态栏处理
    protected boolean whiteStatusBar = false;
    protected T fragment;

    public void onResume() {
        super.onResume();
        MyApplication.getInstance().setCurrentActivity(this);
        LockManager.getInstance().onActivityResume(this);
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the fragment the base class already holds and falls back to getCurrentFragment();
        // subclasses reach their fragment's methods through this field.
        fragment = (T) (currentFragment != null ? currentFragment : getCurrentFragment());
        Log.i("ActivityManage:", getClass().getName());
        if(Build.VERSION.SDK_INT >= 19 && !skipStatusBar){
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS ,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            SystemBarTint tintManager = new SystemBarTint(this);
            tintManager.setStatusBarTintEnabled(true);
            if (whiteStatusBar) {
                tintManager.setStatusBarTintColor(this.getResources().getColor(R.color.app_white));
            } else {
                tintManager.setStatusBarTintColor(this.getResources().getColor(R.color.app_statusbar));
            }
        }
        ActivityUtils.pushActivity(this);

    }

    public void onPause() {
        super.onPause();
    }

    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().clearCurrentActivity(this);
    }
}
