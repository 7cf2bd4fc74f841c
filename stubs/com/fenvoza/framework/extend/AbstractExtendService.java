// Stand-in for the platform: a registry of items by ID, one instance per service class.
package com.fenvoza.framework.extend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractExtendService<T extends IExtendItem> {
	private static Map<Class<?>, Object> instances = new HashMap<>();
	private Map<String, T> items = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public static synchronized <S extends AbstractExtendService<?>> S findInstance(Class<S> clazz) {
		if (!instances.containsKey(clazz))
			try {
				instances.put(clazz, clazz.newInstance());
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		return (S) instances.get(clazz);
	}

	public void register(T item) {
		items.put(item.getExtendItemID(), item);
	}

	public T get(String id) {
		return items.get(id);
	}

	public List<T> getAll() {
		return new ArrayList<>(items.values());
	}
}
