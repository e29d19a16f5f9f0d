package com.daltedex.eden;

import android.content.Context;

import java.util.Map;

/**
 * What EdenActive needs from the host app to activate it.
 */
public abstract class AbsEdenAssist {

    protected abstract boolean isDebugMode();

    protected abstract void onInputError();

    protected abstract Context getContext();

    protected abstract String getAppName();

    protected abstract String getCurrentIdentifier();

    protected abstract boolean useHttps();

    protected abstract void saveActive(String path, Map<String, Object> value);

    protected abstract String getChannelCode();
}
