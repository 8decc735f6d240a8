/*
 * String helpers: a blank check and left or right padding up to a minimum length.
 */
package com.calvazo.aceeci.util;

public class Common {

	/**
	 * null或空白字符串视为空
	 */
	public static boolean isNull(String text) {
		return text == null || text.trim().length() == 0;
	}

	/**
	 * 用fill把text补足到length位，direction为0时补在左边，否则补在右边
	 */
	public static String fillText(String text, int length, String fill, int direction) {
		StringBuilder buffer = new StringBuilder(text);
		// Whole fill strings are added each pass. fillText("7", 3, "0", 0) gives "007", but
		// fillText("7", 4, "ab", 0) gives "abab7", one longer than asked.
		while (buffer.length() < length) {
			if (direction == 0) {
				buffer.insert(0, fill);
			} else {
				buffer.append(fill);
			}
		}
		return buffer.toString();
	}

}
