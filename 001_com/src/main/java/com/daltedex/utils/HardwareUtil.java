package com.daltedex.utils;

import android.os.Build;

/**
 * Facts about the device's hardware.
 */
public final class HardwareUtil {

    private HardwareUtil() {
    }

    /** "x64" on a 64-bit x86 device, else "arm" or "x86". */
    public static String getCpuArchitecture() {
        String abi = Build.SUPPORTED_ABIS != null && Build.SUPPORTED_ABIS.length > 0
                ? Build.SUPPORTED_ABIS[0] : Build.CPU_ABI;
        if (abi == null) {
            return "arm";
        }
        if (abi.equals("x86_64")) {
            return "x64";
        }
        return abi.startsWith("x86") ? "x86" : "arm";
    }
}
