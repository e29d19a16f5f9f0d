package com.google.android.exoplayer.util;

import android.os.Build;

/**
 * Platform facts.
 */
public final class x {

    /**
     * The API level of the device, Build.VERSION.SDK_INT.
     */
    public static final int a = Build.VERSION.SDK_INT;

    private x() {}
}
