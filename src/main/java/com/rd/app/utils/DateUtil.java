/*
 * Formats epoch milliseconds with a pattern by handing both to DateUtils.formatTime.
 */
package com.rd.app.utils;

import com.alsanex.main.util.DateUtils;

/**
 * 日期格式化 (同 DateUtils.formatTime)
 */
public final class DateUtil {

	public static String format(long millis, String pattern) {
		return DateUtils.formatTime(millis, pattern);
	}
}
