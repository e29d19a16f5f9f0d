/*
 * Base class a host app extends to configure the library. Abstract methods provide app identity,
 * paths, icons, feature switches, build details and SIM phone numbers. Overridable defaults give
 * log level 1, a default server host, port 80, and null for the preference and download-handler
 * maps.
 */
package com.daltedex.utils;

import com.daltedex.presentation.sdk.IDownloadHandler;

import java.util.List;
import java.util.Map;

public abstract class AbsVenusAssist {

    /**
     * Slot identifiers passed to getPhoneNumber; UsageAssist queries both.
     */
    public static final int SLOT_ONE = 1;
    public static final int SLOT_TWO = 2;

    public int getLogLevel(){
        return 1;
    }

    public abstract boolean isDebugMode();

    public abstract String getAppName();

    public abstract String getDataPath();

    public abstract int getSmallIconId();

    public abstract int getLargeIconId();

    public abstract String getTPConfigPath();

    public String getServerAddress(){
        return "ws2.stats.example";
    }

    public int getHttpPort(){
        return 80;
    }

    public abstract List<String> getProxyAddress();

    public abstract boolean enableXinGe();

    public abstract boolean enableUsage();

    public abstract String getAppVersion();

    public abstract String getChannelCode();

    public abstract String getBuildNumber();

    public abstract String getBuildTimestamp();

    public abstract boolean enableNoah();

    public abstract long getCheckInterval();

    /**
     * UsageUtil checks this in initialize, record and send before touching UsageRecorder.
     */
    public abstract boolean enableNetworkAccessSwitch();

    public abstract boolean enableLocation();

    public abstract String getPhoneNumber(int flag);

    public Map<String, Object> getDefaultPrefMap(){
        return null;
    }

    public Map<String, Object> getCustomPrefMap(){
        return null;
    }

    public Map<String, IDownloadHandler> getDownloadHandlers(){
        return null;
    }
}
