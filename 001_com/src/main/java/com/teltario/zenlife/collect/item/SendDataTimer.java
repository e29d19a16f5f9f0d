package com.teltario.zenlife.collect.item;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;
import com.teltario.zenlife.collect.service.SendDataService;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Process-wide singleton that starts SendDataService about once a day while sending is allowed.
 */
public class SendDataTimer {
    /**
     * 86,400,000 ms, which fits in an int.
     */
    public static final int ONE_DAY_MILLIS=24 * 60 * 60 * 1000;

    /**
     * Keeps the context from the first call. Later calls reuse it.
     */
    private static SendDataTimer instance;
    private Timer timer;
    private Context context;

    SendDataTimer(Context context) {
        this.context = context;
    }

    private void runSend() {
        AppLog.logDebugTagged("TimerTask", "DO RUN>>");
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // The next run is scheduled before the network check, so the daily cycle continues even
        // when a send is skipped.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SendDataTimer.this.runSend();
            }
        }, ONE_DAY_MILLIS);
        if (!SendDataTimer.isNetAccess(context)) {
            AppLog.logDebugTagged("TimerTask", "ifNetAccess FALSE");
        } else {
            context.startService(new Intent(context, SendDataService.class));
        }
    }

    /**
     * Cancels any pending run first, so repeated startTimer calls leave one pending run, a full
     * day away.
     */
    private void scheduleNext() {
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                SendDataTimer.this.runSend();
            }
        }, ONE_DAY_MILLIS);
    }

    /**
     * Sends now and restarts the 24-hour cycle from this moment.
     */
    private void restartTimer() {
        if (timer != null) {
            timer.cancel();
        }
        runSend();
    }

    public static void startTimer(Context context) {
        AppLog.logDebugTagged("startTimer", "ENTER");

        try {
            if (instance == null) {
                instance = new SendDataTimer(context);
            }

            instance.scheduleNext();
        } catch (Exception e) {
            AppLog.logErrorTagged("startTimer", "Exception>>" + e);
        }

    }

    public static void startTimerImmOnce(Context context) {
        AppLog.logDebugTagged("startTimerImmOnce", "ENTER");
        try {
            if (instance == null) {
                instance = new SendDataTimer(context);
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // This path checks only Wi-Fi and leaves out the prompt agreement, the timeout and the
            // timer.
            NetworkInfo.State state = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
            if (state == NetworkInfo.State.CONNECTED) {
                AppLog.logDebugTagged("startTimerImmOnce", "startService");
                context.startService(new Intent(context, SendDataService.class));
            }
        } catch (Exception e) {
            AppLog.logErrorTagged("startTimer", "Exception>>" + e);
        }
    }

    //距上次更新满一天且网络可用时立即执行
    public static void startTimerImm(Context context) {
        AppLog.logDebugTagged("startTimerImm", "ENTER");
        try {
            if (instance == null) {
                instance = new SendDataTimer(context);
            }
            if (!isTimeOut(context)) {
                AppLog.logDebugTagged("startTimerImm", "isTimeOut FALSE");
            } else if (!isNetAccess(context)) {
                AppLog.logDebugTagged("startTimerImm", "ifNetAccess FALSE");
            } else {
                instance.restartTimer();
            }
        } catch (Exception e) {
            AppLog.logErrorTagged("startTimer", "Exception>>" + e);
        }
    }

    private static boolean isTimeOut(Context context) {
        // A missing key reads as 0, so the first check always times out. Example: last updated
        // 90,000,000 ms ago, and 90,000,000 >= 86,400,000 is true.
        long last = PrivateDataPrefs.getLong(context, AppLog.LAST_UPDATE_TIME_KEY, 0);
        return System.currentTimeMillis() - last >= ONE_DAY_MILLIS;
    }

    /**
     * True only when the prompt was agreed to and Wi-Fi is connected.
     */
    public static boolean isNetAccess(Context context) {
        boolean reval = true;
        if (!ZLController.isAgreedPrompt()) {
            AppLog.logDebugTagged("ifNetAccess", "isAgreedPrompt FALSE");
            reval = false;
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo.State state = wifiInfo == null ? null : wifiInfo.getState();
            reval = true;
            if (state != NetworkInfo.State.CONNECTED) {
                reval = false;
            }
        }
        return reval;
    }
}
