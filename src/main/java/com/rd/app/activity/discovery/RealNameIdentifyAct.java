/*
 * Activity for RealNameIdentifyFrag that closes the soft keyboard whenever a touch event reaches
 * the activity's own onTouchEvent.
 */
package com.rd.app.activity.discovery;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.RealNameIdentifyFrag;

/**
 * <p>
 * 真实姓名认证页面Activity
 */
public class RealNameIdentifyAct extends BasicFragmentActivity<RealNameIdentifyFrag> {
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 当点击屏幕时键盘消失
		InputMethodManager inputMethodManager = (InputMethodManager) RealNameIdentifyAct.this.getSystemService("input_method");
		View focus = RealNameIdentifyAct.this.getCurrentFocus();
		// With no focused view there is no window token to hide against, so the touch is reported
		// as unhandled.
		if (focus == null) {
			return false;
		}
		return inputMethodManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
	}
}
