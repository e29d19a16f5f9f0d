package com.daltedex.usage;

import android.content.Context;

import java.util.List;

/**
 * What the usage recorder needs from the host: context, token, server and upload settings.
 */
public abstract class AbsUsageAssist {

    protected abstract Context getContext();

    protected abstract String getToken();

    protected abstract boolean isDebugMode();

    protected abstract void onTokenInvalid();

    protected abstract void onStrategyUpdate(boolean isSuccess);

    /** Days between device-info records, or -1 for none. */
    protected abstract int getInfoInterval(int defRes);

    protected abstract List<String> getProxyAddress();

    protected abstract String getServerAddress();

    protected abstract int getHttpPort();

    protected abstract long getAlarmInterval();

    protected abstract String getStrategyFileContent();

    protected abstract boolean getLocation();

    protected abstract String getPhoneAccount();

    /** Least time between two time calibrations. */
    protected long getCalibrationTimeInterval() {
        return 24 * 60 * 60 * 1000L;
    }

    protected int getUrlReadTimeout() {
        return 20000;
    }

    protected int getUrlConnectTimeout() {
        return 10000;
    }

    /** The address asked for the server's time: the usage server by default. */
    protected String getForCorrectTimeUrl() {
        return getServerAddress();
    }
}
