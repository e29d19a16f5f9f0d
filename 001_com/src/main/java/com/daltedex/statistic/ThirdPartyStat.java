package com.daltedex.statistic;

import android.content.Context;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.Venus;
import com.daltedex.utils.debug.TLog;
import com.eguan.drivermonitor.d.a_2;

public final class ThirdPartyStat {

    private static final String TAG = "ThirdPartyStat";

    private static boolean isInitializedHMTAgent = false;

    private ThirdPartyStat() {
    }

    public static void initialize(Context context) {
        boolean canAccess = Venus.getAssist().enableNetworkAccessSwitch();
        if (!canAccess) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        if (TLog.DBG) {
            Log.e(TAG, "init");
        }

        Context appCtx = context.getApplicationContext();

        if (PrefUtil.getKeyBoolean("ENABLE_EGUAN")) {
            a_2.a()
                    .a(appCtx, "", "");
        }

        if (PrefUtil.getKeyBoolean("ENABLE_QT")) {
            com.q.a_2.a(appCtx, "");
        }
    }

    public static void onAction(Context context) {

        boolean canAccess = Venus.getAssist().enableNetworkAccessSwitch();
        Context appCtx = context.getApplicationContext();

        if (!canAccess) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        if (!PrefUtil.getKeyBoolean("ENABLE_HMT")) {
            Log.e(TAG, "HMT is not Enable");
            return;
        }

        if (!isInitializedHMTAgent) {
            com.jalsavan.analytics.HMTAgent.initialize(appCtx, (String[]) null);
            isInitializedHMTAgent = true;
        }
    }
}
