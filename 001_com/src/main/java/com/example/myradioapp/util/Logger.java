/*
 * Wraps Log.e behind a level check: logError writes only while Log.INFO is at least logLevel,
 * which holds at 1.
 */
package com.example.myradioapp.util;

import android.util.Log;

/**
 * 日志打印类
 *
 */
public class Logger {

	public static int logLevel = 1;    // 日志等级
	// 日志
	private static boolean isLoggable(int level) {
		return level >= logLevel;
	}
	/////Log Error//////
	public static void logError(String tag , String msg){
		if (isLoggable(Log.INFO)) {
			Log.e(tag,msg);
		}
	}
}
