package com.daltedex.update;

import android.text.TextUtils;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.HttpHelper;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The list of the SDK's proxy servers (space-separated addresses in the "proxy_ips" setting),
 * kept in the data folder as proxy_list and fetched anew every PROXY_CHECK_INTERVAL.
 */
public class ProxyUpdater implements ITimerObserver {

    private static final String TAG = "ProxyUpdater";
    private static final String FILE_NAME = "proxy_list";

    private final String mDataPath;

    public ProxyUpdater(String dataPath) {
        mDataPath = dataPath;
    }

    /** Sets proxy_ips from the server (update) or from the stored list; the list, or null. */
    public static String getProxyUrl(String dataPath, boolean update) {
        String ips = null;
        if (update) {
            String root = PrefUtil.getKeyBoolean("ENABLE_CDN")
                    ? "http://oem.cdn.dataservice.example/data/android/default"
                    : "http://oem.dataservice.example/data/android/default";
            ips = HttpHelper.send(root + "/proxy/" + FILE_NAME);
            if (ips != null) {
                ips = ips.trim();
                try {
                    FileOutputStream out = new FileOutputStream(new File(dataPath, FILE_NAME));
                    out.write(ips.getBytes("UTF-8"));
                    out.close();
                } catch (IOException e) {
                    TLog.e(TAG, "save: " + e.getMessage());
                }
            }
        }
        if (ips == null) {
            ips = FileUtil.readFromFile(dataPath, FILE_NAME, false);
        }
        if (!TextUtils.isEmpty(ips)) {
            PrefUtil.setKey("proxy_ips", ips.trim());
        }
        return ips;
    }

    @Override
    public void execute() {
        if (!PrefUtil.isInitialized() || !NetworkAccessUtil.enableNetworkAccess()) {
            return;
        }
        long now = System.currentTimeMillis();
        if (now - PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_PROXY") < PrefUtil.getKeyLong("PROXY_CHECK_INTERVAL")) {
            return;
        }
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "update proxy list");
        }
        if (getProxyUrl(mDataPath, true) != null) {
            PrefUtil.setKey("LAST_SUCCESS_UPDATE_PROXY", now);
        }
    }
}
