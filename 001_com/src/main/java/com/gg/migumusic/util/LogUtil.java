/*
 * Gates android.util.Log behind one threshold: v, d, i, w and e pass fixed levels 0 through 4 to
 * isDebug, and a message is written only when its level is at least DEBUG_LEVEL.
 */
package com.gg.migumusic.util;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

public class LogUtil {
    /**
     * At 5 no level passes, so nothing is logged; 0 enables every level and 4 only errors.
     */
    public static int DEBUG_LEVEL =5;

    private static boolean isDebug(int level) {
        return level >= DEBUG_LEVEL;

    }

    public static void v(String tag, String msg) {
        if (isDebug(0)) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (isDebug(1)) {
            Log.d(tag, msg);
        }
    }

    public static void i(String tag, String msg) {
        if (isDebug(2)) {
            Log.i(tag, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (isDebug(3)) {
            Log.w(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (isDebug(4)) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, Exception e) {
        if (isDebug(4) && e != null) {
            StringWriter mExceptionMsg = new StringWriter();
            // Renders the full stack trace as text and logs it through e(String, String), which
            // checks the level again.
            e.printStackTrace(new PrintWriter(mExceptionMsg));
            String msg = mExceptionMsg.toString();
            e(tag, msg);
        }
    }
}
