// Stand-in for the platform: logging to standard error.
package com.fenvoza.framework.utility;

public class LogUtil {
	public static void warn(String message) {
		System.err.println("WARN " + message);
	}
}
