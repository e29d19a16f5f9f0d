/*
 * Keeps one process-wide static map of default values by key. initDefaultValueMap must run before
 * any set or get, and deinitDefaultValueMap clears and drops the map. A lookup before init, or for
 * an unknown key, logs an error and yields null.
 */
package com.daltedex.pref;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class DefaultValue {

	private final static String TAG = "DefaltValue";

	// 存储key默认值的容器
	private static HashMap<String, Object> sDefaultValueMap = null;

	private DefaultValue() {
	}
	
	/**
	 * Replaces any existing map, so calling it again discards every default set so far.
	 */
	public static void initDefaultValueMap() {
		sDefaultValueMap = new HashMap<String, Object>();
	}
	
	public static void deinitDefaultValueMap() {
		if (sDefaultValueMap != null) {
			sDefaultValueMap.clear();
			sDefaultValueMap = null;
		}	
	}

	public static Object getDefaultValue(String key) {
		Object ret = null;
		if (sDefaultValueMap != null) {
			if (sDefaultValueMap.containsKey(key)) {
				ret = sDefaultValueMap.get(key);
			} else {
				Log.e(TAG, "sDefaultValueMap has no such key: " + key);
			}
		} else {
			Log.e(TAG, "sDefaultValueMap is null");
		}

		return ret;
	}

	public static void setDefaultValue(String key, Object value) {
		if (sDefaultValueMap != null) {
			sDefaultValueMap.put(key, value);
		} else {
			Log.e(TAG, "sDefaultValueMap is null");
		}
	}
	
	/**
	 * A null argument is ignored without logging; putAll overwrites any keys already present.
	 */
	public static void setDefaultValue(
			Map<String, Object> m) {
		if ((sDefaultValueMap != null) && (m != null)) {
			sDefaultValueMap.putAll(m);
		}
	}

}
