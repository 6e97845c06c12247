/*
 * Static helpers for starting and finishing activities and for a double-press exit. pushActivity
 * records an activity as current and pushes it on a stack of weak references. finishAll pops that
 * stack and finishes each activity still alive, and exitApp calls it on a second press within
 * three seconds. All start overloads funnel into the four-argument startActivity, where a negative
 * request code means no result is expected.
 */
package com.rd.framework.activity;

import android.app.Activity;
import android.content.Intent;

import com.alsanex.main.R;
import com.rd.app.util.ToastUtil;
import com.rd.app.custom.MyApplication;

import java.lang.ref.WeakReference;
import java.util.Stack;

public final class ActivityUtils {

	private static long lastBackPressTime = 0;
	/**
	 * Strong static reference, replaced by each pushActivity call and never cleared here.
	 */
	private static Activity currentActivity = null;
	private static ActivityStack stack = new ActivityStack();

	public static Activity getCurrentActivity() {
		return currentActivity;
	}

	public static void pushActivity(Activity a) {
		currentActivity = a;
		stack.push(a);
	}

	public static void finishAll() {
		while (!stack.isEmpty()) {
			Activity a = stack.pop();
			if (a != null) a.finish();
		}
	}

	public static void exitApp() {
		long currentTime = System.currentTimeMillis();
		// The second press must come within 3000 ms of the first. A press at 10000 ms stores that
		// time and shows the toast; a press at 12500 ms passes 12500 <= 13000, so every tracked
		// activity finishes and the process exits.
		if (currentTime <= lastBackPressTime + 3000) {
			finishAll();
			System.exit(0);
		} else {
			ToastUtil.show(MyApplication.getInstance().getString(R.string.app_exit));
			lastBackPressTime = currentTime;
		}
	}

	public static void startActivity(Activity source, Class<? extends Activity> dst, Intent data, int requestCode) {
		System.err.println(String.format("ActivityUtils %s -> %s", source.getClass().getSimpleName(),
				dst.getSimpleName()));
		Intent intent = createIntent(source, dst, data);
		// The shorter overloads pass -1, so only an explicit non-negative code starts for a
		// result.
		if (requestCode >= 0) {
			source.startActivityForResult(intent, requestCode);
		} else {
			source.startActivity(intent);
		}
	}

	public static void startActivity(Activity source, Class<? extends Activity> dst, Intent data) {
		startActivity(source, dst, data, -1);
	}

	public static void startActivity(Activity source, Class<? extends Activity> dst) {
		startActivity(source, dst, null);
	}

	public static void startActivityForResult(Activity source, Class<? extends Activity> dst, int requestCode) {
		startActivity(source, dst, null, requestCode);
	}

	public static void finishActivity(Activity activity) {
		finishWithResult(activity, (Intent) null);
	}

	public static void finishWithResult(Activity activity, Intent data) {
		// RESULT_OK is set only when data is given; a null activity makes the whole call a no-op.
		if (data != null && activity != null) activity.setResult(Activity.RESULT_OK, data);
		if (activity != null) activity.finish();
	}

	public static void startActivityAndFinish(Activity source, Class<? extends Activity> dst, Intent data, int requestCode) {
		startActivity(source, dst, data, requestCode);
		finishActivity(source);
	}

	public static void startActivityAndFinish(Activity source, Class<? extends Activity> dst, Intent data) {
		startActivityAndFinish(source, dst, data, -1);
	}

	public static void startActivityAndFinish(Activity source, Class<? extends Activity> dst) {
		startActivityAndFinish(source, dst, null);
	}

	private static Intent createIntent(Activity source, Class<? extends Activity> dst, Intent data) {
		if (data == null) {
			data = new Intent();
		}
		// When the caller passes an Intent, this changes that same object, retargeting it at dst
		// while keeping its extras.
		data.setClass(source, dst);
		return data;
	}

	public static class ActivityStack {

		private final Stack<WeakReference<Activity>> activities;

		public ActivityStack() {
			activities = new Stack<WeakReference<Activity>>();
		}

		public boolean isEmpty() {
			return activities.isEmpty();
		}

		public void push(Activity activity) {
			activities.push(new WeakReference<Activity>(activity));
		}

		/**
		 * Skips entries whose activity has already been collected, so null comes back only once
		 * the stack is empty.
		 */
		public Activity pop() {
			while (!activities.isEmpty()) {
				Activity a = activities.pop().get();
				if (a != null) return a;
			}
			return null;
		}
	}
}
