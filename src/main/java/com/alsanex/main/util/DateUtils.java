/*
 * Formats epoch milliseconds with SimpleDateFormat patterns held as public static strings. It also
 * builds a chat timestamp that shows only the time for messages from today.
 */
package com.alsanex.main.util;

import java.text.SimpleDateFormat;

public class DateUtils {
    public static String timeMillisPattern = "HH:mm:ss.SSS";
    public static String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    public static String datePattern = "yyyy-MM-dd";
    public static String yearMonthPattern = "yyyy-MM";
    public static String dateMinutePattern = "yyyy-MM-dd HH:mm";
    public static String monthDayPattern = "MM/dd";
    public static String timePattern = "HH:mm:ss";
    public static String hourMinutePattern = "HH:mm";
    public static String monthDayMinutePattern = "MM-dd HH:mm";

    public static String formatTime(long millis, String pattern) {
        String dateString = null;
        if (StringUtils.isEmpty(millis + "")) {
            return "";
        }
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            // An invalid pattern makes the SimpleDateFormat constructor throw; the stack trace is
            // printed and null is returned.
            dateString = dateFormat.format(millis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateString;
    }

    /**
     * 聊天中的时间显示(今天显示“今天+小时:分钟”，其他日期显示年月日+小时:分钟)
     */
    public static String formatChatTime(long duration) {
        // Today is decided by comparing yyyy-MM-dd strings in the default time zone. For example,
        // a time on today's date at 09:05 gives 今天09:05, while any other day gives the full date
        // plus HH:mm.
        if (!formatTime(duration, datePattern).equals(formatTime(System.currentTimeMillis(), datePattern)))
            return formatTime(duration, dateMinutePattern);
        else
            return "今天"+formatTime(duration, hourMinutePattern);
    }
}
