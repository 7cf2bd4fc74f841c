// Stand-in for the platform: string checks.
package com.fenvoza.framework.utility;

public class StringUtil {
	public static boolean isNotEmpty(String s) {
		return s != null && !s.isEmpty();
	}
}
