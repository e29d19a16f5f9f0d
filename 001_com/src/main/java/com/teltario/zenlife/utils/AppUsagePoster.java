package com.teltario.zenlife.utils;

import android.content.Context;

import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.userlog.UserLogUtils;

import will.utils.DateUtils2;

/**
 * Reports that the launcher is in use, at most once a day.
 */
public class AppUsagePoster {

    private static final String LAST_REPORT_DAY = "launcherUsedDay";

    public static void reportIfNeeded(Context context) {
        String today = DateUtils2.formatNow("yyyyMMdd");
        if (today.equals(ZenlifePrefs.getInstance().getString(LAST_REPORT_DAY))) return;
        UserLogUtils.logRelationExposure(context.getPackageName(), context);
        ZenlifePrefs.getInstance().putString(LAST_REPORT_DAY, today, true);
    }
}
