/*
 * Reads screen metrics through the context returned by Venus.getContext() and reports the CPU word
 * size. Each screen method logs and returns 0 when that context is null.
 */
package com.daltedex.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.daltedex.utils.debug.TLog;

public final class DeviceUtil {

    private DeviceUtil() { }

    public static final String PLATFORM_X32 = "x32";
    public static final String PLATFORM_X64 = "x64";

    private static final String TAG = "DeviceUtil";
    /**
     * Added before truncating to int so dp2px rounds to nearest instead of down.
     */
    private static final float DIFF = (float) 0.5;

    public static int getScreenWidth() {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return 0;
        } else {
            WindowManager wm = (WindowManager) Venus.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.widthPixels;
        }
    }

    public static int getScreenHeight() {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return 0;
        } else {
            WindowManager wm = (WindowManager) Venus.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.heightPixels;
        }
    }

    public static int getScreenDpi() {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return 0;
        } else {
            WindowManager wm = (WindowManager) Venus.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            return outMetrics.densityDpi;
        }
    }

    /**
     * Returns the diagonal in inches: 1080x1920 px at 480 dpi gives 2.25 and 4, and sqrt(5.0625 +
     * 16) ≈ 4.59.
     */
    public static double getScreenSize() {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return 0;
        } else {
            // The dpi comes from resource metrics, while width and height come from the default
            // display.
            DisplayMetrics metrics = Venus.getContext().getResources().getDisplayMetrics();
            double x = (double) getScreenHeight() / metrics.densityDpi;
            double y = (double) getScreenWidth() / metrics.densityDpi;
            return Math.sqrt(x * x + y * y);
        }
    }

    /**
     * For example, 3 dp at density 1.5 gives 4.5 + 0.5 = 5 px, where plain truncation would give
     * 4.
     */
    public static int dp2px(int dp) {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return 0;
        } else {
            float scale = Venus.getContext().getResources().getDisplayMetrics().density;
            return (int) (dp * scale + DIFF);
        }
    }

    public static String getCpuArchitecture() {
        String arch = System.getProperty("os.arch");
        if (TextUtils.isEmpty(arch)) {
            Log.e(TAG, "arch null");
            return PLATFORM_X32;
        } else {
            TLog.e(TAG, arch);
            // "aarch64" maps to x64 and "armv7l" to x32; a missing property also maps to x32.
            return arch.contains("64") ? PLATFORM_X64 : PLATFORM_X32;
        }
    }
}
