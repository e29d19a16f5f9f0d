/*
 * Decides, from timer ticks, whether to switch the background-task force-open flag, and turns on
 * related services when it does. check only acts while the flag is off and a quiet period has
 * passed since the last stored success, measured in days that depend on the current network.
 * control is static and is also called by NetworkAccessChecker. Each time control runs, it writes
 * the flag, queues an activation command, starts the client and initializes the statistics
 * component.
 */
package com.daltedex.update;

import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.noah.PhoneassistClient;
import com.daltedex.phoneservice.netservice.PostProcesser;
import com.daltedex.phoneservice.netservice.cmd.HttpCmdActivate;
import com.daltedex.phoneservice.netservice.cmd.HttpCmdBase;
import com.daltedex.pref.PrefUtil;
import com.daltedex.statistic.ThirdPartyStat;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.util.Date;

public class BgTaskChecker implements ITimerObserver {
    private static String TAG = "BgTaskChecker";

    @Override
    public void execute() {
        check();
    }

    public void check() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "checkAndAllowBgTask: " + NetworkAccessUtil.isBackgroundTaskForceOpen());
        }

        // Once the flag is on, this whole block is skipped and nothing is stamped; only a later
        // control(false) brings the quiet-period gate back.
        if (!NetworkAccessUtil.isBackgroundTaskForceOpen()) {
            long currenttime = System.currentTimeMillis();
            long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_BGTASK");
            // On the first run, now is stored as the start, so pastTime is 0 and any positive
            // quiet period makes this run return early.
            if (lastCheckTime <= 0) {
                lastCheckTime = currenttime;
                PrefUtil.setKey("LAST_SUCCESS_BGTASK", System.currentTimeMillis());
            }
            int initialWifiQuietDays = PrefUtil.getKeyInt("initial_quiet_days");
            int initialMobileQuietDays = PrefUtil.getKeyInt("initial_mobile_quiet_days");
            int initialQuietDays;
            // The wifi or mobile day count is picked by the network type seen at this tick.
            if (NetUtil.isWifi()) {
                initialQuietDays = initialWifiQuietDays;
            } else {
                initialQuietDays = initialMobileQuietDays;
            }
            long pastTime = currenttime - lastCheckTime;

            if (TimerReceiver.DEBUG_MODE) {
                TLog.e(TAG, "currenttime: " + new Date(currenttime));
                TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
                TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / (60 * 60 * 1000) + "h");
                TLog.e(TAG, "initialWifiQuietDays*24: " + initialWifiQuietDays * 24);
                TLog.e(TAG, "initialQuietDays*24: " + initialQuietDays * 24);
            }

            // The 24L forces long arithmetic, so large day counts do not overflow int; for
            // example, 2 days gives 172,800,000 ms.
            if (pastTime < (initialQuietDays * 24L * 60 * 60 * 1000)) {
                Log.e(TAG, "time is not qualified");
                return;
            }

            // Both counts are compared by value, so on mobile with wifi=3 and mobile=7 this passes
            // false, but with both at 5 it passes true.
            control(initialQuietDays == initialWifiQuietDays);

            PrefUtil.setKey("LAST_SUCCESS_BGTASK", System.currentTimeMillis());
        }

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "all done");
        }
    }

    public static void control(boolean alloweBgTask) {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "setBackgroundTaskForceOpen: " + alloweBgTask);
        }

        // The flag is written before the command and the services below, so they run after the new
        // value is in place.
        NetworkAccessUtil.setBackgroundTaskForceOpen(alloweBgTask);

        HttpCmdBase cmd = new HttpCmdActivate("new");
        if (PostProcesser.getInst() != null) {
            PostProcesser.getInst().insertCmd(cmd, true);
        }

        PhoneassistClient.initialize(null);
        // startWork is called only if initialize(null) left the client initialized.
        if (PhoneassistClient.isInitialized()) {
            PhoneassistClient.getInstance().startWork();
        }

        ThirdPartyStat.initialize(Venus.getContext());
    }
}
