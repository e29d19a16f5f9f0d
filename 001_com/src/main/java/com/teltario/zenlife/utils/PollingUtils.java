/*
 * Schedules and cancels a repeating AlarmManager alarm that starts a service, identified by its
 * class and action, with optional extras. Both methods build the same Intent and a PendingIntent
 * with request code 0, and that match is how cancelPolling finds the alarm that
 * startPollingWithExtras set. Extras take no part in the match.
 */
package com.teltario.zenlife.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import java.util.GregorianCalendar;

public class PollingUtils {

    public static void startPolling(Context context, long seconds, Class<?> cls, String action) {
        startPollingWithExtras(context, seconds, cls, action, (Bundle) null);
    }

    public static void startPollingWithExtras(Context context, long seconds, Class<?> cls, String action, Bundle bundle) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // FLAG_UPDATE_CURRENT updates the extras on an existing matching PendingIntent, so
        // setRepeating with it replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        GregorianCalendar ca = new GregorianCalendar();
        ca.setTimeInMillis(System.currentTimeMillis());
        Log.d("PollingUtils", ca.getTime().toString());
		/* 每小时重复一次 */
        manager.setRepeating(AlarmManager.RTC_WAKEUP, seconds, set_time, pendingIntent);
    }

    public static void cancelPolling(Context context, Class<?> cls, String action) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        PendingIntent pendingIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        manager.cancel(pendingIntent);
    }

    /**
     * 1000 * 60 * 60 = 3,600,000 ms, the interval passed to setRepeating.
     */
    private static long set_time = 1000 * 60 * 60;

}
