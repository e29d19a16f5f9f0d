/*
 * Single entry point that starts and stops the library's shared services. The first initialize
 * stores the context, starts Venus (which sets up preferences), then adds preference-gated timer
 * observers and starts PostProcesser under a phoneservice folder in the app's files directory.
 * Further calls do nothing until deinitialize clears the context and shuts the services down.
 */
package com.daltedex.utils;

import android.content.Context;

import com.daltedex.alarm.TimerUtil;
import com.daltedex.phoneservice.netservice.PostProcesser;
import com.daltedex.pref.PrefUtil;
import com.daltedex.update.BgTaskChecker;
import com.daltedex.update.NetworkAccessChecker;
import com.daltedex.update.PhoneAttrUpdater;
import com.daltedex.update.ProxyUpdater;

import java.io.File;

public final class UtilsHelper {

    /**
     * Non-null exactly while initialized; it serves as the once-only guard for initialize and
     * deinitialize.
     */
    public static Context sCtx;

    private UtilsHelper() {

    }

    public static void initialize(Context context, String cfgEden, String cfgUpdate, String cfgPstn) {
        if (context == null) {
            throw new IllegalArgumentException("UtilsHelper can't initialize with a null param.");
        }

        if (sCtx != null) {
            return;
        }
        sCtx = context;

        // Venus must run first: it initializes PrefUtil, which addTimerObservers reads right
        // after.
        Venus.initialize(context, new VenusAssist(cfgEden));
        TouchPalTypeface.initialize(cfgUpdate);
        addTimerObservers(context, cfgUpdate, cfgPstn);

        String phoneServiceDirPath = sCtx.getFilesDir() + File.separator + "phoneservice";
        PostProcesser.initialize(sCtx, phoneServiceDirPath);
    }

    public static boolean isInitialized() {
        return sCtx != null;
    }

    public static void deinitialize() {
        if (sCtx == null) {
            return;
        }

        sCtx = null;
        Venus.deinitialize();
        TouchPalTypeface.deinitialize();
        PostProcesser.deinitialize();
    }

    private static void addTimerObservers(Context context, String cfgUpdate, String cfgPstn) {
        // Each observer is added only when its preference flag is on; ENABLE_PHONE_ATTR_UPDATE
        // gates both BgTaskChecker and PhoneAttrUpdater.
        if (PrefUtil.getKeyBoolean("ENABLE_NETWORKACCESS_CHECK")) {
            TimerUtil.addObserver(new NetworkAccessChecker());
        }

        if (PrefUtil.getKeyBoolean("ENABLE_PHONE_ATTR_UPDATE")) {
            TimerUtil.addObserver(new BgTaskChecker());
        }

        if (PrefUtil.getKeyBoolean("ENABLE_PROXY_UPDATE")) {
            TimerUtil.addObserver(new ProxyUpdater(cfgUpdate));
        }

        if (PrefUtil.getKeyBoolean("ENABLE_PHONE_ATTR_UPDATE")) {
            TimerUtil.addObserver(new PhoneAttrUpdater(context, cfgPstn));
        }

    }
}
