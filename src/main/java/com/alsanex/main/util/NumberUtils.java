/*
 * Accepts only non-empty strings of ASCII digits, rejecting signs and decimal points.
 */
package com.alsanex.main.util;

public class NumberUtils {

	/** 非空且只含数字 */
	public static boolean isNumeric(String str) {
		return str != null && str.matches("[0-9]+");
	}
}
