package com.teltario.zenlife.collect.item;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;

/**
 * Logging wrappers that prefix every tag with "LEECC>>". Also records which app was last started,
 * so its run time can be written out later.
 */
public class AppLog {
    public static final String LAST_RUNNING_APP_KEY = DataFormatter.encode("LAST_RUNNING_APP");
    public static final String LAST_RUNNING_START_KEY = DataFormatter.encode("LAST_RUNNING_START");
    public static final String LAST_UPDATE_TIME_KEY = DataFormatter.encode("LAST_UPDATE_TIME");

    public static void logDebug(String info) {
        logDebugTagged("", info);
    }

    public static void logDebugTagged(String tag, String info) {
        Log.d("LEECC>>" + tag, info);
    }

    public static void logError(String info) {
        logErrorTagged(">>", info);
    }

    public static void logErrorTagged(String tag, String info) {
        Log.e("LEECC>>" + tag, info);
    }

    public static void logException(Exception e) {
        logExceptionTagged("", e);
    }

    public static void logExceptionTagged(String tag, Exception e) {
        Log.e("LEECC>>" + tag, e.getMessage());
        e.printStackTrace();
    }

    /**
     * Pairs with recordAppStart. If no start time is stored (0), nothing is written. Otherwise
     * "pkg,start,end" is written on a separate thread, for example "a.b,1000,5000".
     */
    public static void recordAppUserEnd(final Context context) {
        logDebugTagged("appUserEnd", "ENTER>>");
        try {
            long start = PrivateDataPrefs.getLong(context, LAST_RUNNING_START_KEY, 0);
            if (start != 0) {
                long end = System.currentTimeMillis();
                String pkgName = PrivateDataPrefs.getStringOrEmpty(context, LAST_RUNNING_APP_KEY);
                pkgName = DataFormatter.decode(pkgName);
                AppLog.logDebugTagged("appUserEnd", "pkgName>>" + pkgName);
                final String info = pkgName + "," + start + "," + end;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AppLog.logDebugTagged("appUserEnd", "FileL.writePickApp>>" + info);
                            FileLogger.writeErrorTrace(context, info);
                        } catch (Exception e) {
                            AppLog.logErrorTagged("appUserEndThread", "Exception>>" + e);
                        }
                    }
                }, "appUserEndThread").start();
            }
        } catch (Exception e) {
            AppLog.logErrorTagged("appUserEnd", "Exception>>" + e);
        } finally {
            // Runs even after an exception. Clearing both keys means each recorded start is
            // reported at most once.
            PrivateDataPrefs.setString(context, LAST_RUNNING_APP_KEY, "");
            PrivateDataPrefs.setLong(context, LAST_RUNNING_START_KEY, 0);
        }
    }

    public static void recordAppStart(Context context, Intent intent) {
        AppLog.logDebugTagged("startAppShortcutOrInfoActivity", "startActivitySafely>>" + intent);
        try {
            ComponentName component = intent.getComponent();
            // Intents with no explicit component are ignored, and any earlier record is kept.
            if (component != null) {
                String pkgName = component.getPackageName();
                AppLog.logDebugTagged("startAppShortcutOrInfoActivity", "startActivitySafely>>" + pkgName);
                // The name is stored encoded and decoded again in recordAppUserEnd.
                pkgName = DataFormatter.encode(pkgName);
                PrivateDataPrefs.setString(context, LAST_RUNNING_APP_KEY, pkgName);
                PrivateDataPrefs.setLong(context, LAST_RUNNING_START_KEY, System.currentTimeMillis());
            }
        } catch (Exception e) {
            AppLog.logErrorTagged("startAppShortcutOrInfoActivity", "Exception>>" + e);
        }
    }

    /**
     * Throws only so that logCallerStack can capture the current stack.
     */
    private static String raiseException() throws Exception {
        throw new Exception();
    }

    public static void logCallerStack(String tag) {
        try {
            raiseException();
        } catch (Exception e) {
            // The first entries are raiseException and logCallerStack themselves, followed by the
            // caller chain.
            for (StackTraceElement stackTraceElement : e.getStackTrace())
                Log.e(tag, stackTraceElement.getMethodName() + "." + stackTraceElement.getClassName() + "(" + stackTraceElement.getFileName() + "," + stackTraceElement.getLineNumber() + ")");
        }
    }
}
