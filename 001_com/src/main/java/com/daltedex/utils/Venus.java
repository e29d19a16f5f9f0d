/*
 * Core startup and shutdown of shared services, driven by an AbsVenusAssist that supplies default
 * and custom preference maps, the log level, the timer check interval and the data path.
 * initialize keeps the application context and assist in static fields, loads default values
 * before opening preferences, then starts usage, timer and statistics services and records the
 * first-use time once. copyUpdateFiles moves pending update files into the assist's data path, and
 * deinitialize tears the services down and clears both fields.
 */
package com.daltedex.utils;

import android.content.Context;
import android.util.Log;

import com.daltedex.alarm.TimerUtil;
import com.daltedex.eden.Activator;
import com.daltedex.pref.DefaultValue;
import com.daltedex.pref.PrefUtil;
import com.daltedex.statistic.ThirdPartyStat;
import com.daltedex.usage.UsageAssist;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.debug.TExceptionHandler;
import com.daltedex.utils.debug.TLog;
import com.daltedex.xstil.XStilUtil;

import java.io.File;

public final class Venus {

    private static Context sContext;
    private static AbsVenusAssist sAssist;

    private Venus() {

    }

    /**
     * Unlike a null assist, a null context is not checked and fails at getApplicationContext.
     */
    public static void initialize(Context context, AbsVenusAssist assist) {
        if (assist == null) {
            throw new IllegalArgumentException("Venus can't initialize with a null assist.");
        }

        sContext = context.getApplicationContext();
        sAssist = assist;

        TExceptionHandler.setDefaultUncaughtExceptionHandler();
        // Default values are loaded before PrefUtil opens "core_pref", so reads that follow can
        // fall back to them; the custom map is then layered over the stored preferences.
        DefaultValue.initDefaultValueMap();
        DefaultValue.setDefaultValue(sAssist.getDefaultPrefMap());

        PrefUtil.initialize(sContext, "core_pref", Context.MODE_PRIVATE);
        PrefUtil.presetKeyMap(sAssist.getCustomPrefMap());
        TLog.setLogLevel(sAssist.getLogLevel());

        UsageUtil.initialize(new UsageAssist());
        Activator.maintain("phoneservice_init_finish");

        XStilUtil.initialize(sContext, new XStilAssist());

        // Runs after PrefUtil is ready, because it reads and writes preference flags.
        copyUpdateFiles();

        TimerUtil.check();
        TimerUtil.initialize(sContext, sAssist.getCheckInterval());

        ThirdPartyStat.initialize(sContext);

        // The first-use time is written only when none is stored yet (value 0 or less), so later
        // starts keep the original timestamp.
        if (PrefUtil.getKeyLong("FIRST_USE_TIMESTAMP") <= 0L) {
            PrefUtil.setKey("FIRST_USE_TIMESTAMP", System.currentTimeMillis());
        }
    }

    public static void deinitialize() {
        DefaultValue.deinitDefaultValueMap();

        PrefUtil.deinitialize();
        UsageUtil.deinitialize();
        XStilUtil.deinitialize();
        TimerUtil.deinitialize();

        sContext = null;
        sAssist = null;
    }

    public static long getFirstUseTimestamp() {
        return PrefUtil.getKeyLong("FIRST_USE_TIMESTAMP");
    }

    public static AbsVenusAssist getAssist() {
        return sAssist;
    }

    public static Context getContext() {
        return sContext;
    }

    private static void copyUpdateFiles() {
        // just for debug
        if (TLog.DBG) {
            Log.e("UpdateCopy", "copyUpdateFiles:" + PrefUtil.getKeyBoolean("NEED_COPY_ZIP_TO_ANY_DIR"));
        }

        // The flag is cleared only after a successful copy, and only then is the source directory
        // deleted; a failed copy keeps the flag set, so the next initialize tries again.
        if (PrefUtil.getKeyBoolean("NEED_COPY_ZIP_TO_ANY_DIR")) {
            String fromPath = PrefUtil.getKeyString("NEED_COPY_ZIP_TO_ANY_DIR_PATH");
            String toPath = getAssist().getDataPath();
            boolean result = FileUtil.copyFileDir(fromPath, toPath);
            PrefUtil.setKey("NEED_COPY_ZIP_TO_ANY_DIR", !result);
            if (result) {
                FileUtil.deleteDir(new File(fromPath));
            }
            if (TLog.DBG) {
                Log.e("UpdateCopy", "copy UpdateFiles result:" + result);
            }
        }
    }
}
