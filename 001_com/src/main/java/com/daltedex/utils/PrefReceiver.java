/*
 * Receives broadcasts that copy one typed preference into this app's private "core_pref"
 * SharedPreferences. The sender names its own package in the package extra, and the type extra
 * selects how the value extra is read and stored under the key extra.
 */
package com.daltedex.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import com.daltedex.utils.debug.TLog;

public class PrefReceiver extends BroadcastReceiver {

	public static String ACTION_SETKEY = "com.daltedex.action.setKey";
	public static String EXTRA_PACKAGE_NAME = "package_name";
	public static String EXTRA_KEY = "key";
	public static String EXTRA_VALUE = "value";
	public static String EXTRA_TYPE = "type";
	public static String MAIN_APK_PACKAGE_NAME = "com.daltedex.smartdialer_oem_all_module";
	
	private static String TAG ="PrefReceiver";
	@Override
	public void onReceive(Context context, Intent intent) {
		
		String packagename = intent.getStringExtra(EXTRA_PACKAGE_NAME);
		// A broadcast sent by this same package is ignored, so a receiver never re-applies its own
		// change.
		if(packagename.equals(context.getPackageName())){
			return;
		}
		// At least one side must be the package named by MAIN_APK_PACKAGE_NAME; two other packages
		// never sync with each other.
		if(!packagename.equals(MAIN_APK_PACKAGE_NAME)&&!context.getPackageName().equals(MAIN_APK_PACKAGE_NAME)){
			return;
		}
			
		TLog.e(TAG, "sync pref");
		SharedPreferences pref = context.getSharedPreferences(
				"core_pref", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor;
		
		String type=intent.getStringExtra(EXTRA_TYPE);
		String key = intent.getStringExtra(EXTRA_KEY);
		
		// Only the four type strings below are handled; any other type writes nothing. A missing
		// value falls back to false, -1, -1 or null in that order, and apply() commits
		// asynchronously.
		if(type.equals("boolean")){
			boolean value = intent.getBooleanExtra(EXTRA_VALUE, false);
			editor = pref.edit();
			editor.putBoolean(key, value);
			editor.apply();
			
			android.util.Log.e(TAG, "put boolean: "+key+" "+value);
		}
		else if(type.equals("integer")){
			int value = intent.getIntExtra(EXTRA_VALUE, -1);
			editor = pref.edit();
			editor.putInt(key, value);
			editor.apply();
			
			android.util.Log.e(TAG, "put integer: "+key+" "+value);
		}
		else if(type.equals("long")){
			long value = intent.getLongExtra(EXTRA_VALUE, -1);
			editor = pref.edit();
			editor.putLong(key, value);
			editor.apply();
			
			android.util.Log.e(TAG, "put long: "+key+" "+value);
		}
		else if(type.equals("string")){
			String value = intent.getStringExtra(EXTRA_VALUE);
			editor = pref.edit();
			editor.putString(key, value);
			editor.apply();
			
			android.util.Log.e(TAG, "put string: "+key+" "+value);
		}

	}

}
