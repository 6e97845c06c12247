/*
 * Small string helpers: an emptiness test that also treats the literal text null as empty, and a
 * formatter for millisecond durations.
 */
package com.alsanex.main.util;

public class StringUtils {
	
	public static boolean isEmpty(String str){
		return (str==null||"".equals(str)||"null".equals(str)||str.length()<1);
	}
	
	/**
     * 将毫秒时长格式化为“[n天]HH:mm:ss”
     */
    public static String formatDuration(long duration) {
        StringBuffer timeBuff = new StringBuffer();
        // Example: 90061000 ms gives day 1, hour 1, minute 1 and second 1, printed as 1天01:01:01.
        // The day part appears only once at least one whole day has passed.
        long day = duration / 1000 / 60 / 60 / 24;
        long hour = (duration % (86400000)) / (60 * 60 * 1000);
        long minute = (duration % (60 * 60 * 1000)) / (60 * 1000);
        long second = (duration % (60 * 1000)) / 1000;
        if (day > 0) {
            timeBuff.append(day + "天");
        }
        if (hour < 10) {
            timeBuff.append("0"+hour + ":");
        } else {
            timeBuff.append(hour + ":");
        }
        if (minute < 10) {
            timeBuff.append("0"+minute + ":");
        } else {
            timeBuff.append(minute + ":");
        }
        if (second < 10) {
            timeBuff.append("0"+second);
        } else {
            timeBuff.append(second);
        }
        return timeBuff.toString();
    }
}
