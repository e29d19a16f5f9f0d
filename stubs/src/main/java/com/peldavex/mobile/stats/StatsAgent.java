// Stand-in for the 3D video SDK's statistics agent: events are dropped.
package com.peldavex.mobile.stats;

import android.content.Context;

public class StatsAgent {
    public static void onEvent(Context context, String category, String label, String source) {
    }
}
