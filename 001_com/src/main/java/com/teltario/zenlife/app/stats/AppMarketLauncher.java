package com.teltario.zenlife.app.stats;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.teltario.zenlife.app.AppCenterConstants;

/**
 * Broadcasts between the app center and the launcher: launch-count requests, changes of the
 * displayed apps, and shortcuts for web apps.
 */
public class AppMarketLauncher {

    /**
     * Asks the launcher for its launch counts; it answers with
     * AppCenterConstants.LAUNCHER_LAUNCH_COUNT_KEY and the extra "launchcount".
     */
    public static void requestLaunchCount(Context context) {
        context.sendBroadcast(new Intent(AppCenterConstants.APP_LAUNCH_COUNT_ACTION));
    }

    /**
     * action "1" reloads the displayed apps; any other value merges the stored display set into
     * the shown list.
     */
    public static void notifyAppsChanged(Context context, String action) {
        Intent intent = new Intent(AppCenterConstants.NATIVE_APPS_LOAD_ACTION);
        intent.putExtra("action", action);
        context.sendBroadcast(intent);
    }

    /**
     * After an app is added to the display set.
     */
    public static void refreshLauncher(Context context) {
        notifyAppsChanged(context, "0");
    }

    /**
     * A home-screen shortcut that opens url.
     */
    public static void addShortcut(Context context, Bitmap icon, String name, String url) {
        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, target);
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, name);
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        intent.putExtra("duplicate", false);
        context.sendBroadcast(intent);
    }
}
