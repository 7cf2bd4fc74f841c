// Stand-in for the platform: messages collected while a request is served.
package com.fenvoza.framework.utility;

public class Errorx {
	private static StringBuilder messages = new StringBuilder();

	public static void addMessage(String message) {
		messages.append(' ').append(message);
	}

	public static String getAllMessage() {
		String all = messages.toString();
		messages.setLength(0);
		return all;
	}
}
