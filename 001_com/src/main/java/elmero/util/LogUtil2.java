package elmero.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.apache.http.Header;

/**
 * Log helper of the SDK. Callers test DEBUG before building costly messages; init sets it from
 * the application's debuggable flag.
 */
public class LogUtil2 {

    public static boolean DEBUG = false;

    public static void init(Context context) {
        if (context == null) {
            return;
        }
        ApplicationInfo ai = context.getApplicationInfo();
        DEBUG = ai != null && (ai.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    /**
     * One debug line a header, each starting with prefix. A null array logs nothing.
     */
    public static void printHeaders(String tag, String prefix, Header[] headers) {
        if (headers == null) {
            return;
        }
        for (Header h : headers) {
            Log.d(tag, prefix + h.getName() + ": " + h.getValue());
        }
    }
}
