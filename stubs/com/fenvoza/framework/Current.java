// Stand-in for the platform: the request being served.
package com.fenvoza.framework;

import com.fenvoza.framework.data.Transaction;

public class Current {
	private static RequestData request = new RequestData();
	private static Transaction transaction = new Transaction();

	public static void init(RequestData data) {
		request = data;
		transaction = new Transaction();
	}

	public static RequestData getRequest() {
		return request;
	}

	public static Transaction getTransaction() {
		return transaction;
	}
}
