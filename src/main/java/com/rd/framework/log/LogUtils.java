package com.rd.framework.log;

import android.util.Log;

/**
 * 日志工具
 * <p/>
 * Writes to android.util.Log while LogManager has logging enabled.
 */
public final class LogUtils {

	private LogUtils() {
	}

	public static void d(String tag, String msg) {
		if (LogManager.getInstance().isEnabled()) {
			Log.d(tag, msg);
		}
	}
}
