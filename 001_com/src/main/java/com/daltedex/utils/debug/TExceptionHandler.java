/*
 * Installs itself as the process-wide default handler for uncaught exceptions. It records each
 * crash as a usage event on path_exception, then hands the crash to the handler that was installed
 * before it, so the usual crash behaviour still follows. getMessage builds the report text: an app
 * and device header, then every throwable in the cause chain with its stack frames.
 */
package com.daltedex.utils.debug;

import android.os.Build;
import android.util.Log;

import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.Venus;

import java.util.HashMap;
import java.util.Map;

public class TExceptionHandler implements Thread.UncaughtExceptionHandler {

	private static final String TAG = "TExceptionHandler";

	private Thread.UncaughtExceptionHandler mDefaultUEH;

	public TExceptionHandler() {
		// Captures the handler that was the default at construction;
		// setDefaultUncaughtExceptionHandler builds the instance before replacing it, so the new
		// handler chains to whatever was there.
		mDefaultUEH = Thread.getDefaultUncaughtExceptionHandler();
	}

	public static void setDefaultUncaughtExceptionHandler() {
		Thread.setDefaultUncaughtExceptionHandler(new TExceptionHandler());
	}

	public static String getMessage(Throwable e) {
		StringBuffer content = new StringBuffer();
		content.append("App version = ");
		content.append(Venus.getAssist().getAppVersion());
		content.append("\n\n");
		content.append("App buildnumber = ");
        content.append(Venus.getAssist().getBuildNumber());
        content.append("\n\n");
		content.append("Phone = ");
		content.append(Build.MANUFACTURER + " " + Build.MODEL);
		content.append("\n\n");
		content.append("OS version = ");
		content.append(Build.VERSION.RELEASE);
		content.append("\n\n");
		content.append("Channel code = ");
		content.append(Venus.getAssist().getChannelCode());
		content.append("\n\n");
		content.append("TimeStamp = ");
		content.append(System.currentTimeMillis());
		content.append("\n\n");
		// Walks the cause chain until getCause returns null, writing each throwable's toString and
		// its non-null frames, followed by a blank line; e must be non-null on entry.
		do {
			content.append(e.toString());
			content.append("\n");
			StackTraceElement[] sts = e.getStackTrace();
			for (StackTraceElement st : sts) {
				if (st != null) {
                    content.append(st.toString());
                    content.append("\n");
                }
			}
			content.append("\n");
			e = e.getCause();
		} while (e != null);
		return content.toString();
	}

	@Override
	public void uncaughtException(Thread t, Throwable e) {
		String type = "UncaughtException";
		Log.e(TAG, "uncaughtException");
		// Recording is skipped when the thread or throwable is null, but the previous handler is
		// still called below.
		if (t != null && e != null) {
			String message = getMessage(e);

			if (TLog.DBG) {
				Log.e(TAG, "exception_type: " + e.getClass().getName());
				Log.e(TAG, "exception_message: " + message);
			}
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("exception_type", type);
			map.put("exception_name", e.getClass().getName());
			map.put("exception_message", message);
			UsageUtil.record("path_exception", map);
		}

		// Runs after recording, so the usage event is made before the previous handler takes over.
		if (mDefaultUEH != null) {
			mDefaultUEH.uncaughtException(t, e);
		}
	}
}
