/* Stand-in for the maker's framework (not served by any registry): only the members this project calls. */
package com.fs.sba.util;

import java.util.concurrent.ConcurrentHashMap;

/** A cache shared by the whole JVM. */
public class DataManager {
	private static final ConcurrentHashMap<String, Object> data = new ConcurrentHashMap<>();

	public static Object get(String key) {
		return data.get(key);
	}

	public static void put(String key, Object value) {
		if (value == null) data.remove(key); else data.put(key, value);
	}
}
