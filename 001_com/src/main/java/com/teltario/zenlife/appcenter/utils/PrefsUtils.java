/*
 * Saves and reads string values in a private SharedPreferences file named "DownStrData".
 * DeviceInfoUtils uses it to keep resolution and DPI between calls.
 */
package com.teltario.zenlife.appcenter.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsUtils {
	
	private static final String PREFS_NAME = "DownStrData";
	
    private static SharedPreferences.Editor getEditor(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.edit();
    }
	
	public static void saveString(final Context context,final String key,final String value){
		SharedPreferences.Editor editor = getEditor(context);
        editor.putString(key, value);
        // apply writes to disk in the background, but the new value is visible at once to
        // getString in the same process.
        editor.apply();
	}
	
	public static String getString(final Context context, final String key,final String defValue){
		SharedPreferences sp = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sp.getString(key, defValue);
	}

}
