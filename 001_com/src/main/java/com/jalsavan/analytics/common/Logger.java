package com.jalsavan.analytics.common;

import android.util.Log;

/**
 * Debug log of the agent, under one tag prefix.
 */
public class Logger {
    private static final String PREFIX = "HMT.";

    public static void log(String tag, String msg) {
        Log.d(PREFIX + tag, msg);
    }
}
