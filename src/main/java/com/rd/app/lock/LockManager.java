package com.rd.app.lock;

import android.app.Activity;
import android.content.Intent;

import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.framework.activity.ActivityUtils;

/**
 * The gesture lock. A lock is set when LocalDataStore holds a FingerPasswordBean (which also counts
 * the wrong tries in a row) and the pattern string (PatternUtils). Every screen reports its resume
 * here; when a lock is set, LockAct is shown over the screen:
 * - after the app came back from the background (SystemWatcher), to unlock (no type);
 * - when the session was restored from storage at start: only the username and the refresh token
 *   are stored, so the user unlocks with type "first", which also fetches a new token.
 * Logging out removes the FingerPasswordBean, and with it the lock.
 */
public class LockManager {
	/** Wrong tries allowed before the login is cleared. */
	public static final int MAX_ERROR_COUNT = 5;
	private static final String PATTERN_KEY = "LockPattern";

	private static LockManager instance;
	/** The app went to the background since the last unlock. */
	private boolean cameBack;

	public static synchronized LockManager getInstance() {
		if (instance == null) {
			instance = new LockManager();
		}
		return instance;
	}

	/** The stored lock record, or null when no lock is set. */
	public FingerPasswordBean getLockInfo() {
		return LocalDataStore.getInstance().loadOrDefault(FingerPasswordBean.class, null);
	}

	/** The stored pattern ("" when none). */
	public String getSavedPattern() {
		return LocalDataStore.getInstance().getPref(PATTERN_KEY);
	}

	/** Sets the lock to this pattern (PatternUtils.patternToString), with no wrong tries. */
	public void savePattern(String pattern) {
		LocalDataStore.getInstance().saveString(PATTERN_KEY, pattern);
		FingerPasswordBean bean = new FingerPasswordBean();
		bean.setErrInputCount(0);
		LocalDataStore.getInstance().saveObject(bean);
		cameBack = false;
	}

	private boolean isLockSet() {
		String pattern = getSavedPattern();
		return getLockInfo() != null && pattern != null && pattern.length() > 0;
	}

	/** Tries left before the login is cleared. */
	public int getErrorCount() {
		FingerPasswordBean bean = getLockInfo();
		int errors = bean == null ? 0 : bean.getErrInputCount();
		return MAX_ERROR_COUNT - errors;
	}

	/** One more wrong try. */
	public void recordError() {
		FingerPasswordBean bean = getLockInfo();
		if (bean != null) {
			bean.setErrInputCount(bean.getErrInputCount() + 1);
			LocalDataStore.getInstance().saveObject(bean);
		}
	}

	public void resetErrorCount() {
		FingerPasswordBean bean = getLockInfo();
		if (bean != null) {
			bean.setErrInputCount(0);
			LocalDataStore.getInstance().saveObject(bean);
		}
	}

	/** The right pattern was drawn. */
	public void setUnlocked() {
		cameBack = false;
	}

	/** Told by SystemWatcher: no screen of the app is visible any more. */
	public void onAppBackground() {
		cameBack = true;
	}

	/** Told by every screen when it resumes; shows LockAct over it when the app is locked. */
	public void onActivityResume(Activity activity) {
		if (activity instanceof LockAct) {
			return;
		}
		if (!isLockSet()) {
			cameBack = false;
			return;
		}
		RUserInfoBean user = LocalDataStore.getInstance().getUserInfo();
		if (user == null || LocalDataStore.getInstance().loadOrDefault(RUserInfoBean.class, null) == null) {
			return;
		}
		Intent intent = new Intent();
		if (user.getOauth_token() == null) {
			intent.putExtra("type", "first");
		} else if (!cameBack) {
			return;
		}
		cameBack = false;
		ActivityUtils.startActivity(activity, LockAct.class, intent);
	}
}
