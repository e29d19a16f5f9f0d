// Stand-in for the closed analytics SDK (com.q): its agent entry, called members only.
// It records the start calls and sends nothing.
package com.q;

import android.content.Context;

public class a_2 {

    private static int sStarts;

    /** Starts the agent for an app key. */
    public static synchronized void a(Context context, String appKey) {
        sStarts++;
    }

    /** How often the agent was started. */
    public static synchronized int starts() {
        return sStarts;
    }
}
