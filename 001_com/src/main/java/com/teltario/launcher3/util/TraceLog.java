/*
 * Thin wrappers over android.util.Log at five levels, all gated by ENABLED; setting it to false
 * makes every method return at once. The one- and two-string overloads prefix the text with the
 * caller's method name and line number, read from a new Throwable's stack trace. The Throwable
 * overloads log the text unchanged, and the varargs overloads run it through String.format first.
 * dumpStackTrace prints the current call stack to standard output rather than to the log.
 */
package com.teltario.launcher3.util;

import android.util.Log;

public class TraceLog {
    private final static boolean ENABLED = true;

    public static void logVerbose(String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        // getLineNumber is negative when line information is unavailable, and that negative number
        // then appears in the prefix.
        msg += "#" + ste.getLineNumber() + "::";

        Log.v(ste.getFileName(), msg + msgFormat);
    }

    public static void logVerbose(String tag, String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.v(tag, msg + msgFormat);
    }

    /**
     * No caller prefix and no formatting: msgFormat is logged as given, along with the throwable's
     * stack trace.
     */
    public static void logVerbose(String tag, String msgFormat, Throwable tr) {
        if (!ENABLED) return;
        Log.v(tag, msgFormat, tr);
    }

    /**
     * Two strings select the fixed-arity overload, and a lone Throwable third argument selects the
     * Throwable one, so this runs only for other argument lists. A pattern that does not match its
     * arguments makes String.format throw IllegalFormatException.
     */
    public static void logVerbose(String tag, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.v(tag, String.format(msgFormat, args));
    }

    /**
     * With the throwable placed before the pattern, it is logged as a stack trace rather than
     * consumed as a format argument.
     */
    public static void logVerbose(String tag, Throwable tr, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.v(tag, String.format(msgFormat, args), tr);
    }

    public static void logDebug(String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.d(ste.getFileName(), msg + msgFormat);
    }

    public static void logDebug(String tag, String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.d(tag, msg + msgFormat);
    }

    public static void logDebug(String tag, String msgFormat, Throwable tr) {
        if (!ENABLED) return;
        Log.d(tag, msgFormat, tr);
    }

    public static void logDebug(String tag, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.d(tag, String.format(msgFormat, args));
    }

    public static void logDebug(String tag, Throwable tr, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.d(tag, String.format(msgFormat, args), tr);
    }

    /**
     * logInfo, logWarn and logError have no single-argument form, so they always take an explicit
     * tag. The caller prefix is built as in logVerbose.
     */
    public static void logInfo(String tag, String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.i(tag, msg + msgFormat);
    }

    public static void logInfo(String tag, String msgFormat, Throwable tr) {
        if (!ENABLED) return;
        Log.i(tag, msgFormat, tr);
    }

    public static void logInfo(String tag, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.i(tag, String.format(msgFormat, args));
    }

    public static void logInfo(String tag, Throwable tr, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.i(tag, String.format(msgFormat, args), tr);
    }

    public static void logWarn(String tag, String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.w(tag, msg + msgFormat);
    }

    public static void logWarn(String tag, String msgFormat, Throwable tr) {
        if (!ENABLED) return;
        Log.w(tag, msgFormat, tr);
    }

    public static void logWarn(String tag, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.w(tag, String.format(msgFormat, args));
    }

    public static void logWarn(String tag, Throwable tr, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.w(tag, String.format(msgFormat, args), tr);
    }

    public static void logError(String tag, String msgFormat) {
        if (!ENABLED) return;
        StackTraceElement[] traces = new Throwable().getStackTrace();
        StackTraceElement ste = traces[1];

        String msg = "";
        msg += ste.getMethodName();
        msg += "#" + ste.getLineNumber() + "::";

        Log.e(tag, msg + msgFormat);
    }

    public static void logError(String tag, String msgFormat, Throwable tr) {
        if (!ENABLED) return;
        Log.e(tag, msgFormat, tr);
    }

    public static void logError(String tag, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.e(tag, String.format(msgFormat, args));
    }

    public static void logError(String tag, Throwable tr, String msgFormat, Object... args) {
        if (!ENABLED) return;
        Log.e(tag, String.format(msgFormat, args), tr);
    }

    public static void dumpStackTrace() {
        if (!ENABLED) return;
        Throwable ex = new Throwable();
        StackTraceElement[] stackElements = ex.getStackTrace();
        // Frame 0 is dumpStackTrace itself. Each frame prints on its own line as
        // class&file&line&method.
        if (stackElements != null) {
            for (int i = 0; i < stackElements.length; i++) {
                System.out.print(stackElements[i].getClassName() + "&");
                System.out.print(stackElements[i].getFileName() + "&");
                System.out.print(stackElements[i].getLineNumber() + "&");
                System.out.println(stackElements[i].getMethodName());
            }
        }
    }
}
