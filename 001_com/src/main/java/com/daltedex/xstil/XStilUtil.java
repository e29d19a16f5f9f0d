package com.daltedex.xstil;

import android.content.Context;

/**
 * Holds the host's assist for the SDK's statistics helpers between initialize and deinitialize.
 */
public final class XStilUtil {

    private static Context sContext;
    private static AbsXStilAssist sAssist;

    private XStilUtil() {
    }

    public static void initialize(Context context, AbsXStilAssist assist) {
        sContext = context;
        sAssist = assist;
    }

    public static void deinitialize() {
        sContext = null;
        sAssist = null;
    }
}
