package com.daltedex.utils.debug;

import android.util.Log;

/**
 * The SDK's log. DBG is the switch that callers test before building costly messages; the level
 * set by setLogLevel decides what reaches android.util.Log (0: errors only, 1: debug, 2: all).
 * A tag may be a String or a Class; a message with arguments is a String.format pattern.
 */
public class TLog {

    public static boolean DBG = false;

    private static int sLogLevel = 0;

    public static void setLogLevel(int level) {
        sLogLevel = level;
        DBG = level > 0;
    }

    public static boolean isDebug() {
        return DBG;
    }

    public static void e(Object tag, String msg, Object... args) {
        Log.e(tagOf(tag), format(msg, args));
    }

    public static void w(Object tag, String msg, Object... args) {
        if (DBG) Log.w(tagOf(tag), format(msg, args));
    }

    public static void i(Object tag, String msg, Object... args) {
        if (DBG) Log.i(tagOf(tag), format(msg, args));
    }

    public static void d(Object tag, String msg, Object... args) {
        if (DBG) Log.d(tagOf(tag), format(msg, args));
    }

    public static void v(Object tag, String msg, Object... args) {
        if (DBG && sLogLevel > 1) Log.v(tagOf(tag), format(msg, args));
    }

    private static String tagOf(Object tag) {
        if (tag instanceof Class) {
            return ((Class<?>) tag).getSimpleName();
        }
        return String.valueOf(tag);
    }

    private static String format(String msg, Object... args) {
        if (args == null || args.length == 0 || msg == null) {
            return String.valueOf(msg);
        }
        try {
            return String.format(msg, args);
        } catch (RuntimeException e) {
            return msg;
        }
    }
}
