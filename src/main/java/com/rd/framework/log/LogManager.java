package com.rd.framework.log;

import android.app.Application;
import android.content.pm.ApplicationInfo;

/**
 * 日志管理
 * <p/>
 * Decides whether LogUtils writes to the log: only in a debuggable build, once init has been
 * called (MyApplication.onCreate).
 */
public final class LogManager {

	private static LogManager instance;
	private boolean enabled = false;

	private LogManager() {
	}

	public synchronized static LogManager getInstance() {
		if (instance == null) {
			instance = new LogManager();
		}
		return instance;
	}

	/**
	 * 初始化日志
	 */
	public void init(Application application) {
		enabled = (application.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
