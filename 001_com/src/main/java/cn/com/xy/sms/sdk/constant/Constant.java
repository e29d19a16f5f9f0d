package cn.com.xy.sms.sdk.constant;

import android.content.Context;

/**
 * What the SDK holds for the whole process: the application context it was started with.
 */
public class Constant {

    private static Context sContext = null;

    /** Keeps the application context of the context the SDK is started with. */
    public static void initContext(Context context) {
        if (context != null) {
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public static Context getContext() {
        return sContext;
    }
}
