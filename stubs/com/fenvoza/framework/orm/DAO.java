// Stand-in for the platform: a record kept in memory by class and ID.
package com.fenvoza.framework.orm;

import com.fenvoza.framework.collection.Mapx;

import java.util.HashMap;
import java.util.Map;

public class DAO<T> {
	private static Map<String, Mapx<String, Object>> store = new HashMap<>();
	protected Mapx<String, Object> values = new Mapx<>();

	public void setV(String name, Object value) {
		values.put(name, value);
	}

	public Mapx<String, Object> toMapx() {
		Mapx<String, Object> map = new Mapx<>();
		map.putAll(values);
		return map;
	}

	private String key() {
		return getClass().getName() + "#" + values.get("ID");
	}

	public boolean fill() {
		Mapx<String, Object> saved = store.get(key());
		if (saved != null)
			values.putAll(saved);
		return saved != null;
	}

	public void save() {
		store.put(key(), toMapx());
	}
}
