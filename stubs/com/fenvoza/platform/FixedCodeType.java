// Stand-in for the platform: a code type with fixed items, value to name.
package com.fenvoza.platform;

import com.fenvoza.framework.collection.Mapx;

public class FixedCodeType extends Mapx<String, String> {
	public FixedCodeType(String code, String name, boolean allowAdd, boolean multiLevel) {
	}

	public void addFixedItem(String value, String name, String icon) {
		put(value, name);
	}
}
