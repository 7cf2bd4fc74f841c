// Stand-in for the platform: a request handler; Response holds Status, Message and the values set by $S.
package com.fenvoza.framework;

import com.fenvoza.framework.collection.Mapx;

public class UIFacade {
	public RequestData Request = Current.getRequest();
	public Mapx<String, Object> Response = new Mapx<>();

	public String $V(String name) {
		return Request.getString(name);
	}

	public long $L(String name) {
		return Request.getLong(name);
	}

	public void $S(String name, Object value) {
		Response.put(name, value);
	}

	public void success(String message) {
		$S("Status", "success");
		$S("Message", message);
	}

	public void fail(String message) {
		$S("Status", "fail");
		$S("Message", message);
	}
}
