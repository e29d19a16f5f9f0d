package com.daltedex.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.daltedex.utils.debug.TLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's timer: a repeating alarm sends TimerReceiver.ACTION_TIMER every check interval, and
 * each tick runs every observer, one after another, on a worker thread. Each observer decides by
 * itself (last run time, network) whether there is work to do.
 */
public final class TimerUtil {

    private static final String TAG = "TimerUtil";
    private static final long MIN_INTERVAL = 60 * 1000L;

    private static final List<ITimerObserver> sObservers = new ArrayList<ITimerObserver>();
    private static Context sContext;
    private static PendingIntent sPendingIntent;

    private TimerUtil() {
    }

    /** Drops observers left from an earlier initialization, so each is added once. */
    public static void check() {
        if (sContext == null) {
            synchronized (sObservers) {
                sObservers.clear();
            }
        }
    }

    public static void initialize(Context context, long interval) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Intent intent = new Intent(TimerReceiver.ACTION_TIMER);
        intent.setClass(sContext, TimerReceiver.class);
        sPendingIntent = PendingIntent.getBroadcast(sContext, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager am = (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
        long period = Math.max(interval, MIN_INTERVAL);
        am.setInexactRepeating(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + period,
                period, sPendingIntent);
    }

    public static void deinitialize() {
        if (sContext != null && sPendingIntent != null) {
            AlarmManager am = (AlarmManager) sContext.getSystemService(Context.ALARM_SERVICE);
            am.cancel(sPendingIntent);
        }
        sPendingIntent = null;
        sContext = null;
        synchronized (sObservers) {
            sObservers.clear();
        }
    }

    public static void addObserver(ITimerObserver observer) {
        synchronized (sObservers) {
            sObservers.add(observer);
        }
    }

    /** Runs a snapshot of the observers on a new thread; one failing observer does not stop the rest. */
    static void runObservers() {
        final List<ITimerObserver> snapshot;
        synchronized (sObservers) {
            snapshot = new ArrayList<ITimerObserver>(sObservers);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (ITimerObserver observer : snapshot) {
                    try {
                        observer.execute();
                    } catch (RuntimeException e) {
                        TLog.e(TAG, observer.getClass().getSimpleName() + ": " + e);
                    }
                }
            }
        }, "daltedex-timer").start();
    }
}
