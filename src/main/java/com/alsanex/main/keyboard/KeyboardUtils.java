/*
 * Hides the soft keyboard for whichever view currently has focus in the given activity.
 */
package com.alsanex.main.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘工具
 * 
 */
public class KeyboardUtils {
	/**
	 * 隐藏输入法键盘
	 */
	public static boolean hideKeyboard(Activity context) {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// With no focused view or no window token there is nothing to hide the keyboard from, so
		// false is returned; otherwise the input method manager's own result is passed back.
		if (context.getCurrentFocus() != null && context.getCurrentFocus().getWindowToken() != null) {
			return imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
		}
		return false;
	}
}
