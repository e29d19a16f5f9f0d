/*
 * Supplies the configuration values that AbsVenusAssist asks for: log level, channel, server,
 * proxy list, preference maps, notification icons, build strings and file paths. Most values are
 * read from PrefUtil on every call, so a changed preference takes effect on the next call without
 * making a new instance. The version, build number and timestamp are fixed strings. The only state
 * is the data path given to the constructor, which is returned as is and used to build the
 * tp_config path.
 */
package com.daltedex.utils;

import android.text.TextUtils;

import com.daltedex.pref.PrefConfiguration;
import com.daltedex.pref.PrefDefaultValue;
import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class VenusAssist extends AbsVenusAssist {
    private String mDataPath;


    public VenusAssist(String dataPath) {
        mDataPath = dataPath;
    }

    @Override
    public int getLogLevel() {
        if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_LOG_ALL")) {
            return 2;
        } else if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_LOG")) {
            return 1;
        }
        return 0;
    }

    @Override
    public String getChannelCode() {
        return PrefUtil.getKeyString("CHANNEL_CODE");
    }


    @Override
    public String getAppName() {
        return "daltedex.contactplus.android.oem";
    }

    @Override
    public boolean enableUsage() {
        return true;
    }

    @Override
    public boolean isDebugMode() {
        return PrefUtil.getKeyBoolean("ENABLE_DEBUG_LOG");
    }

    @Override
    public boolean enableNetworkAccessSwitch() {
        return NetworkAccessUtil.enableNetworkAccessSwitch()
                || NetworkAccessUtil.isBackgroundTaskForceOpenSwitch();
    }

    @Override
    public String getPhoneNumber(int dualId) {
        // Only ids 1 and 2 map to stored numbers; any other id returns the empty string rather
        // than null.
        String number = "";
        if (dualId == 1) {
            number = PrefUtil.getKeyString("SDK_INIT_NUMBER");
        } else if (dualId == 2) {
            number = PrefUtil.getKeyString("SDK_INIT_NUMBER2");
        }
        return number;
    }

    @Override
    public String getServerAddress() {
        if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER")) {
            return PrefUtil.getKeyString("TEST_SERVER");
        }
        return super.getServerAddress();
    }

    @Override
    public int getHttpPort() {
        if (PrefUtil.getKeyBoolean("ENABLE_DEBUG_SERVER")) {
            return PrefUtil.getKeyInt("TEST_SERVER_PORT");
        }
        return super.getHttpPort();
    }

    @Override
    public List<String> getProxyAddress() {
        // The key holds hosts separated by spaces, and each one gets ":8080" appended, so "a b"
        // becomes [a:8080, b:8080]; a missing or empty value gives a new empty list, never null.
        String ips = PrefUtil.getKeyString("proxy_ips");
        List<String> ipList;
        if (TextUtils.isEmpty(ips)) {
            TLog.i("Usage/UsageProcessor", "ips is null");
            return new ArrayList<String>();
        }
        String[] ipArray = ips.split(" ");
        ipList = new ArrayList<String>();
        if (ipArray != null) {
            for (String ip : ipArray) {
                ip = ip + ":8080";
                ipList.add(ip);
            }
        }
        if (TLog.DBG) {
            TLog.i("Usage/UsageProcessor", "ips is: " + ipList.toString());
        }
        return ipList;
    }

    @Override
    public Map<String, Object> getDefaultPrefMap() {
        return PrefDefaultValue.getDefaultPrefMap();
    }

    @Override
    public Map<String, Object> getCustomPrefMap() {
        return PrefConfiguration.getCustomPrefMap();
    }

    @Override
    public boolean enableNoah() {
        return PrefUtil.getKeyBoolean("ENABLE_PRESENTATION");
    }

    @Override
    public boolean enableXinGe() {
        return PrefUtil.getKeyBoolean("ENABLE_XINGE_PUSH");
    }

    @Override
    public int getSmallIconId() {
        // The drawable id is looked up by resource name at call time through the Venus context,
        // and ResUtil's result is returned unchanged.
        int icon = ResUtil.getDrawableId(Venus.getContext(), "daltedex_notification_icon");
        return icon;
    }

    @Override
    public int getLargeIconId() {
        int largeIcon = ResUtil.getDrawableId(Venus.getContext(), "daltedex_notification_large_icon");
        return largeIcon;
    }

    @Override
    public String getAppVersion() {
        return "54030";
    }

    @Override
    public String getBuildNumber() {
        return "20161212200218";
    }

    @Override
    public String getBuildTimestamp() {
        return "1481544138";
    }

    @Override
    public long getCheckInterval() {
        return PrefUtil.getKeyLong("CHECK_INTERVAL");
    }

    @Override
    public String getTPConfigPath() {
        // Joins the data path and base/tp_config with exactly one slash, so "/d/x/" and "/d/x"
        // both give "/d/x/base/tp_config"; mDataPath must be non-null here.
        return mDataPath.endsWith("/") ? (mDataPath + "base/tp_config") : ((mDataPath + "/") + "base/tp_config");
    }

    @Override
    public String getDataPath() {
        return mDataPath;
    }

    @Override
    public boolean enableLocation() {
        return PrefUtil.getKeyBoolean("ENABLE_LOCATION");
    }
}
