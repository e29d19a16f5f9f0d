package cn.com.xy.sms.sdk.log;

import android.util.Log;

/**
 * The SDK's log.
 */
public class LogManager {

    public static void e(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
