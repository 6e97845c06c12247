/*
 * Specializes BasicFragmentActivity for RedeemFrag and hides the soft keyboard on touches that no
 * view inside the activity consumed.
 */
package com.rd.app.activity.mine;

import android.app.Service;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.RedeemFrag;

public class RedeemAct
        extends
        BasicFragmentActivity<RedeemFrag> {

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Service.INPUT_METHOD_SERVICE);
        View focus = this.getCurrentFocus();
        if (focus == null) {
            return super.onTouchEvent(event);
        }
        // A true result means a visible keyboard was hidden, and only then is the touch reported
        // as handled; with nothing focused the superclass decides instead.
        boolean isOpen = imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        return isOpen;
    }
}
