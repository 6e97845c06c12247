/*
 * Login screen with two behaviours: a back press returns to the main tabs when the screen was
 * opened with type "lockfailure" and otherwise goes back normally, and a touch hides the soft
 * keyboard.
 */
package com.rd.app.activity;

import android.view.MotionEvent;

import com.alsanex.main.R;
import com.alsanex.main.keyboard.KeyboardUtils;
import com.rd.app.activity.fragment.LoginFrag;
import com.rd.framework.activity.ActivityUtils;

public class LoginAct extends BasicFragmentActivity<LoginFrag> {
    @Override
    public void onBackPressed() {
        if ("lockfailure".equals(getIntent().getStringExtra("type"))) {
            ActivityUtils.startActivityAndFinish(this,
                    MainTabAct.class);
        } else {
            super.onBackPressed();
        }
        // Runs in both branches, so the exit always slides down.
        overridePendingTransition(R.anim.slide_down, R.anim.slide_down2);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return KeyboardUtils.hideKeyboard(this);

    }
}
