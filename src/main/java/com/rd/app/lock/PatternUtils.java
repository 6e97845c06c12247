package com.rd.app.lock;

import java.util.ArrayList;
import java.util.List;

/**
 * A gesture pattern as stored: one digit per dot in drawing order, row * 3 + column (0 top left to
 * 8 bottom right), e.g. "0124".
 */
public class PatternUtils {

	/** The pattern of a stored string; null or "" give an empty pattern. */
	public static List<LockPatternView.Cell> parsePattern(String string) {
		List<LockPatternView.Cell> result = new ArrayList<LockPatternView.Cell>();
		if (string == null) {
			return result;
		}
		for (int i = 0; i < string.length(); i++) {
			int index = string.charAt(i) - '0';
			result.add(LockPatternView.Cell.of(index / 3, index % 3));
		}
		return result;
	}

	/** The stored string of a pattern. */
	public static String patternToString(List<LockPatternView.Cell> pattern) {
		StringBuilder sb = new StringBuilder(pattern.size());
		for (LockPatternView.Cell cell : pattern) {
			sb.append((char) ('0' + cell.getRow() * 3 + cell.getColumn()));
		}
		return sb.toString();
	}
}
