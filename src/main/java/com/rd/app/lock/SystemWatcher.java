package com.rd.app.lock;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Watches whether any screen of the app is visible, by counting the started activities. When the
 * last one stops (the user went home, to another app, or the screen went off), LockManager is told
 * that the app went to the background, so the gesture lock is asked for when it comes back.
 */
public class SystemWatcher implements Application.ActivityLifecycleCallbacks {
	private int startedCount;

	public void start(Application application) {
		application.registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityStarted(Activity activity) {
		startedCount++;
	}

	@Override
	public void onActivityStopped(Activity activity) {
		if (startedCount > 0) {
			startedCount--;
		}
		if (startedCount == 0 && !activity.isChangingConfigurations()) {
			LockManager.getInstance().onAppBackground();
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}
}
