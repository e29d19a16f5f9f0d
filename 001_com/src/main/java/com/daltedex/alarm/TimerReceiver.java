package com.daltedex.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives the timer's alarm and runs the observers added to TimerUtil.
 */
public class TimerReceiver extends BroadcastReceiver {

    public static final String ACTION_TIMER = "com.daltedex.alarm.ACTION_TIMER";

    /** Turns on the observers' step-by-step logs. */
    public static boolean DEBUG_MODE = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION_TIMER.equals(intent.getAction())) {
            TimerUtil.runObservers();
        }
    }
}
