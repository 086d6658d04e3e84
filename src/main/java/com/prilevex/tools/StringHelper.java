package com.prilevex.tools;

/**
 * Null-safe string checks.
 */
public class StringHelper {
	/**
	 * Two nulls are equal; a null and a string are not.
	 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	public static boolean isNullOrEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
