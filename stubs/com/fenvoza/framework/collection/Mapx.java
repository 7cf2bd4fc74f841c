// Stand-in for the platform: a map with typed reads.
package com.fenvoza.framework.collection;

import java.util.HashMap;

public class Mapx<K, V> extends HashMap<K, V> {
	public String getString(Object key) {
		Object v = get(key);
		return v == null ? null : v.toString();
	}

	public int getInt(Object key) {
		return (int) getLong(key);
	}

	public long getLong(Object key) {
		String v = getString(key);
		return v == null || v.isEmpty() ? 0 : Long.parseLong(v);
	}
}
