package com.teltario.zenlife.collect.item;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Every 2 seconds, runs one of four actions in turn, chosen by cycle % 4: record a start, record
 * an end, write a package add, write a package remove.
 */
public class AppEventTimer {

    public static final int INTERVAL_MS = 2000;

    private static AppEventTimer instance;
    private int cycle = 0;
    private Timer timer;
    private Context context;

    AppEventTimer(Context context) {
        this.context = context;
    }

    private void runStep() {
        AppLog.logDebugTagged("TimerTask", "DO RUN>>");
        if (timer == null) {
            timer = new Timer();
        }
        // The next step is scheduled before this step's action. Each action catches its own
        // exceptions, so the chain keeps going.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppEventTimer.this.runStep();
            }
        }, INTERVAL_MS);
        if (cycle % 4 == 0) {
            try {
                Intent intent = new Intent();
                // The package name carries the cycle number, for example "ITT8" at cycle 8. The
                // recordAppUserEnd call at cycle 9 then reports it.
                intent.setComponent(new ComponentName("ITT" + cycle, "XXXX"));
                AppLog.recordAppStart(context, intent);
            } catch (Exception e) {
                AppLog.logErrorTagged("appUserStart", "Exception>>" + e);
            }
        } else if (cycle % 4 == 1) {
            try {
                AppLog.recordAppUserEnd(context);
            } catch (Exception e) {
                AppLog.logErrorTagged("appUserEnd", "Exception>>" + e);
            }
        } else if (cycle % 4 == 2) {
            try {
                FileLogger.writePackageAdd(context, "IAA" + cycle);
            } catch (Exception e) {
                AppLog.logErrorTagged("writePackageAdd", "Exception>>" + e);
            }
        } else {
            try {
                FileLogger.writePackageRemove(context, "IRR" + cycle);
            } catch (Exception e) {
                AppLog.logErrorTagged("writePackageRemove", "Exception>>" + e);
            }
        }
        // Incremented after the action, so the four actions always run in the same order.
        cycle++;
    }

    /**
     * Does not cancel an existing timer. Each startInputTimer call starts another independent
     * chain.
     */
    private void scheduleNext() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppEventTimer.this.runStep();
            }
        }, INTERVAL_MS);
    }

    private void restartTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        runStep();
    }

    public static void startInputTimer(Context context) {
        AppLog.logDebugTagged("mInputTimer", "ENTER");
        try {
            if (instance == null) {
                instance = new AppEventTimer(context);
            }

            instance.scheduleNext();
        } catch (Exception e) {
            AppLog.logErrorTagged("mInputTimer", "Exception>>" + e);
        }

    }
}
