/*
 * Runs on timer ticks to fetch a server-side decision about the background-task flag and apply it
 * through BgTaskChecker.control. It proceeds only if the preferences are ready, network access is
 * not already enabled, the configured strategy allows the current connection, and the stored
 * interval has passed. It then builds a URL from the CDN switch, the data version and the channel
 * code. The last-check time is stamped once the request has been made, whether or not parsing
 * succeeded.
 */
package com.daltedex.update;

import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.debug.TLog;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkAccessChecker implements ITimerObserver {
    private static final String TAG = "NetworkAccessChecker";

    @Override
    public void execute() {
        check();
    }

    public void check() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        if (!PrefUtil.isInitialized()) {
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }

        // If network access is already enabled, the check stops here, so it never calls control in
        // that state.
        if (PrefUtil.getKeyBoolean("ENABLE_NETWORK_ACCESS")) {
            Log.e(TAG, "net access is true");
            return;
        }

        int strategy = PrefUtil.getKeyInt("NETWORKACCESS_CHECK_STRATEGY");
        // Strategy 0 means wifi only and 1 means any connection; any other value blocks every run.
        boolean canOnline = ((strategy == 0) && NetUtil.isWifi()) ||
                (strategy == 1);
        if (!canOnline) {
            Log.e(TAG, "net strategy is not qualified");
            return;
        }

        long currenttime = System.currentTimeMillis();
        long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_NETWORK_CHECKER");
        // A missing or zero stamp is set to now, so the first run waits a full interval unless the
        // interval is 0 or less.
        if (lastCheckTime <= 0) {
            lastCheckTime = currenttime;
            PrefUtil.setKey("LAST_SUCCESS_NETWORK_CHECKER", System.currentTimeMillis());
        }
        long checkInterval = PrefUtil.getKeyLong("NETWORKACCESS_CHECK_INTERVAL");
        long pastTime = currenttime - lastCheckTime;

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "currenttime: " + new Date(currenttime));
            TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
            TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / (60 * 60 * 1000) + "h");
            TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / (60 * 60 * 1000) + "h");
        }

        if (pastTime < checkInterval) {
            if (TimerReceiver.DEBUG_MODE) {
                TLog.e(TAG, "time is not qualified");
            }
            return;
        }

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "check networkaccess");
        }

        // Spaces in the channel code become %20 so they can go into the path; for example, channel
        // "ab c" with version 4 gives .../network_access/v4/ab%20c/network.ver.
        String channelCode = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "%20");
        int verisonCode = PrefUtil.getKeyInt("sdk_data_version_code");
        String root;
        if (PrefUtil.getKeyBoolean("ENABLE_CDN")) {
            root = "http://oem.cdn.dataservice.example/data/android/default";
        } else {
            root = "http://oem.dataservice.example/data/android/default";
        }
        String url = root + "/network_access/v" + verisonCode + "/" + channelCode + "/network.ver"; //NetworkAccess
        String response = HttpHelper.send(url);
        // This only logs; it does not return, so a null response goes on to the parse below.
        if (response == null) {
            Log.e(TAG, "response null");
        }
        // Any parsing failure, or a missing or non-boolean field, is caught here, so control is
        // not called but the stamp below is still written.
        try {
            JSONObject json = new JSONObject(response);
            BgTaskChecker.control(json.getBoolean("network_access_onlywifi"));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The stamp is written after every request, so a failed fetch still delays the next try by
        // a full interval.
        PrefUtil.setKey("LAST_SUCCESS_NETWORK_CHECKER", System.currentTimeMillis());

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "all done");
        }
    }
}
