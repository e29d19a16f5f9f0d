// Stand-in for the closed device-analytics SDK (com.eguan): its agent entry, called members only.
// It records the start calls and sends nothing.
package com.eguan.drivermonitor.d;

import android.content.Context;

public class a_2 {

    private static final a_2 sInstance = new a_2();
    private static int sStarts;

    public static a_2 a() {
        return sInstance;
    }

    /** Starts the agent for an app key and channel. */
    public void a(Context context, String appKey, String channel) {
        synchronized (a_2.class) {
            sStarts++;
        }
    }

    /** How often the agent was started. */
    public static synchronized int starts() {
        return sStarts;
    }
}
