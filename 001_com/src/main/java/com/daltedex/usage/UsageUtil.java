/*
 * Static entry point for usage recording. initialize hands the assist to UsageRecorder, marks the
 * module ready, and sets the time-calibration switch from the network-access permission. record
 * passes events on only after initialize and only while access is allowed. send forces calibration
 * on, starts an upload and reports a third-party stat action.
 */
package com.daltedex.usage;

import android.util.Log;

import com.daltedex.statistic.ThirdPartyStat;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;

import java.util.Map;

public final class UsageUtil {
    private static final String TAG = "UsageUtil";

    private UsageUtil() {
    }

    /**
     * Set by initialize and cleared by deinitialize; record refuses to pass events on while it is
     * false.
     */
    private static boolean sIsInitialized = false;

    public static void initialize(AbsUsageAssist assist) {
        UsageRecorder.initialize(assist);
        sIsInitialized = true;
        // Venus.getAssist() is used here without a null check, so the global assist must be set
        // before initialize; the same holds for record and send.
        boolean canAccess = Venus.getAssist().enableNetworkAccessSwitch();
        if (TLog.DBG) {
            TLog.e(TAG, "setTimeCalibration: " + canAccess);
        }
        if (canAccess) {
            UsageRecorder.setTimeCalibration(1);
        } else {
            UsageRecorder.setTimeCalibration(0);
        }
    }

    public static void deinitialize() {
        UsageRecorder.deinitialize();
        sIsInitialized = false;
    }

    /**
     * Records under the default path "phone_service_usage".
     */
    public static boolean record(String action, Map<String, Object> params) {
        return record("phone_service_usage", action, params);
    }

    /**
     * Returns true only when the event was handed to UsageRecorder. It returns false when the
     * module is not initialized or network access is off.
     */
    public static boolean record(String path, String action, Map<String, Object> params) {
        boolean record = false;
        if (TLog.DBG) {
            TLog.e(TAG, "record: " + path + " " + action);
        }
        if (!sIsInitialized) {
            Log.e(TAG, "sIsInitialized false");
        } else {
            boolean canAccess = Venus.getAssist().enableNetworkAccessSwitch();
            if (!canAccess) {
                Log.e(TAG, "net access is not qualified");
            } else {
                if (TLog.DBG) {
                    TLog.e(TAG, "UsageUtil record start");
                }
                UsageRecorder.record(path, action, params);
                record = true;
            }
        }
        return record;
    }

    public static void send() {
        if (TLog.DBG) {
            TLog.e(TAG, "start");
        }
        boolean canAccess = Venus.getAssist().enableNetworkAccessSwitch();
        if (!canAccess) {
            Log.e(TAG, "net access is not qualified");
        } else {
            if (TLog.DBG) {
                TLog.e(TAG, "UsageUtil send start");
            }
            // Calibration is switched on before every send, which overrides a 0 set by initialize.
            UsageRecorder.setTimeCalibration(1);
            UsageRecorder.send(true);
            ThirdPartyStat.onAction(Venus.getContext());
        }
    }
}
