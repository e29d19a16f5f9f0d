package com.google.android.exoplayer.util;

import android.os.Build;

/**
 * Platform facts.
 */
public final class Util {

    /**
     * The API level of the device, Build.VERSION.SDK_INT.
     */
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {}
}
