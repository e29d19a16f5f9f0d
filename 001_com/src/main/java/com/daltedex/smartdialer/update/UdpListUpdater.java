/*
 * Runs on a timer tick and refreshes the UDP list stored under datapath. The gates come in this
 * order: PrefUtil ready, network access enabled, a network matching UDPLIST_CHECK_STRATEGY, and
 * LAST_SUCCESS_UPDATE_UDPLIST older than UDPLIST_CHECK_INTERVAL. Only after all of them pass does
 * it call UDPListUpdater.updateUDPList and record the success time.
 */
package com.daltedex.smartdialer.update;

import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.phoneservice.net.UDPListUpdater;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.util.Date;

public class UdpListUpdater implements ITimerObserver {
    /**
     * Passed unchanged to UDPListUpdater.updateUDPList on each qualifying run.
     */
    private String datapath;
    private final static String TAG = "UdpListUpdater";
    public UdpListUpdater(String datapath) {
        this.datapath = datapath;
    }
    @Override
    public void execute() {
        update();
    }
    public void update() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        // PrefUtil must be ready for every later read, and returning here writes no stamp.
        if (!PrefUtil.isInitialized()) {
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }

        if (!NetworkAccessUtil.enableNetworkAccess()) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        boolean qualified = false;

        // strategy 0: wifi only, 1: any network
        int strategy = PrefUtil.getKeyInt("UDPLIST_CHECK_STRATEGY");
        // Strategy 0 requires wifi, and strategy 1 accepts any network; any other value never
        // qualifies.
        if (strategy == 1
                || (strategy == 0 && NetUtil.isWifi())) {
            qualified = true;
        }

        if (!qualified) {
            Log.e(TAG, "net strategy is not qualified");
            return;
        }

        long currenttime = System.currentTimeMillis();
        long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_UDPLIST");
        long checkInterval = PrefUtil.getKeyLong("UDPLIST_CHECK_INTERVAL");
        long pastTime = currenttime - lastCheckTime;

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "currenttime: " + new Date(currenttime));
            TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
            TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / 1000 / 3600 + "h");
            TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / 1000 / 3600 + "h");
        }

        // Example: a 24-hour interval with 30 hours passed goes ahead, while 10 hours passed
        // returns here.
        if (pastTime < checkInterval) {
            Log.e(TAG, "time is not qualified");
            return;
        }
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start send broadcast");
        }

        UDPListUpdater.updateUDPList(datapath);
        // The stamp follows the update call directly, with no check of its outcome.
        PrefUtil.setKey("LAST_SUCCESS_UPDATE_UDPLIST", System.currentTimeMillis());

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "all done");
        }
    }
}
