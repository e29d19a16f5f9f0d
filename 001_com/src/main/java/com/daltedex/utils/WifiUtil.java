/*
 * Reads the Wi-Fi MAC address through a WifiManager that is fetched once from the Venus context
 * and then kept. Each failure step logs and gives null instead of throwing.
 */
package com.daltedex.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

public final class WifiUtil {
    private static final String TAG = "WifiUtil";
    private static WifiManager sWifiManager = null;

    private WifiUtil() {}

    /**
     * Caches the manager in the static field the first time a context exists; while the context is
     * null it returns null and tries again on the next call.
     */
    private static WifiManager getWifiManager() {
        if (sWifiManager == null) {
            if (Venus.getContext() == null) {
                Log.e(TAG, "context is null");
                return null;
            } else {
                sWifiManager = (WifiManager) Venus.getContext().getSystemService(Context.WIFI_SERVICE);
            }
        }
        return sWifiManager;
    }

    public static String getMACAddress() {
        // Stays null when the manager or the connection info is unavailable; otherwise holds
        // whatever getMacAddress reports.
        String address = null;

        WifiManager wm = getWifiManager();
        if (wm == null) {
            Log.e(TAG, "WifiManager is null");
        } else {
            WifiInfo info = wm.getConnectionInfo();
            if (info == null) {
                Log.e(TAG, "WifiInfo is null");
            } else {
                address = info.getMacAddress();
            }
        }
        return address;
    }
}
