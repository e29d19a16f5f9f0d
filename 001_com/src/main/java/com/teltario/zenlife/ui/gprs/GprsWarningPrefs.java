/*
 * Stores, in the default SharedPreferences, whether the warning should be shown. init must run
 * first: before it, setShow does nothing and isShow returns true, which is also the result when
 * the key is missing. The Context parameters of setShow and isShow are not read.
 */
package com.teltario.zenlife.ui.gprs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class GprsWarningPrefs {

	public static final String showKey = "asus_grps_warnning_dialog_show";
	
	public static SharedPreferences preferences = null;
	
	
	public static void init (Context context) {
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}
	
	public static void setShow (Context context, boolean show) {
		if (preferences != null) {
			SharedPreferences.Editor editor = preferences.edit();
			editor.putBoolean(showKey, show);
			editor.commit();
		}
	}
	
	
	public static boolean isShow (Context context) {
		if (preferences != null) {
			return preferences.getBoolean(showKey, true);
		}
		return true;
	}
}
