/*
 * Reads back the per-package message filter that MsgSettingActivity saves as JSON in the app's
 * private preferences, and decides whether a package counts as enabled.
 */
package com.teltario.zenlife.appwidget.msgsetting;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class MsgFilterStore {
	public final static String FILTER_KEY = "mainpage_msg_filter";

	public static Map<String, Boolean> loadFilter(Context context) {
		SharedPreferences mySharedPreferences = context.getSharedPreferences(
				context.getPackageName(), Activity.MODE_PRIVATE);
		String filter = mySharedPreferences.getString(FILTER_KEY, null);
		if (filter != null) {
			Gson gson = new Gson();
			Map<String, Boolean> result = gson.fromJson(filter,
					new TypeToken<HashMap<String, Boolean>>() {
					}.getType());
			return result;
		} else {
			// Null means nothing has been saved yet; isChecked treats that as every package
			// enabled.
			return null;
		}
	}

	/**
	 * Enabled by default: with no saved map, or no entry for pkg, the result is true, so only a
	 * stored false turns an app off.
	 */
	public static boolean isChecked(Map<String, Boolean> isSelected, String pkg) {
		return isSelected == null || !isSelected.containsKey(pkg)
				|| isSelected.get(pkg);
	}
}
