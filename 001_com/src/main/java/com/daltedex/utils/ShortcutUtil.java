/*
 * Adds and removes home-screen shortcuts by broadcasting the launcher INSTALL_SHORTCUT and
 * UNINSTALL_SHORTCUT actions. Before adding, createShortcut asks hasShortcut whether the
 * launcher's favorites table already has a row with the same title. hasShortcut finds that table
 * by scanning installed packages for a launcher settings provider. If none is found, it falls back
 * to a URI chosen by platform version.
 */
package com.daltedex.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.text.TextUtils;

import com.daltedex.utils.debug.TLog;

import java.util.List;

public final class ShortcutUtil {

    private static final String TAG = "ShortcutUtil";

    private ShortcutUtil() {
    }

    /**
     * @param iconRes bitmap or icon resource, but be careful about the bitmap recycle problem.
     */
    public static void createShortcut(Context ctx, Intent actionIntent, String shortcutName, Parcelable iconRes) {
        // A shortcut with the same title stops the broadcast. A failed lookup counts as absent, so
        // the broadcast still goes out.
        if (hasShortcut(ctx, shortcutName)) {
            TLog.e(TAG, "has the same shortcut");
            return;
        }
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
        if (iconRes != null) {
            // A Bitmap is passed as the icon itself, and any other Parcelable, such as an icon
            // resource, goes in as the icon resource extra.
            shortcutIntent.putExtra(iconRes instanceof Bitmap ? Intent.EXTRA_SHORTCUT_ICON : Intent.EXTRA_SHORTCUT_ICON_RESOURCE, iconRes);
        }
        // Asks the launcher not to add a second copy, alongside the hasShortcut check above.
        shortcutIntent.putExtra("duplicate", false);

        shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
        ctx.sendBroadcast(shortcutIntent);
    }

    /**
     * The caller should pass the same action intent and name used at creation, because these are
     * the extras the broadcast carries for the launcher to match.
     */
    public static void deleteShortcut(Context ctx, Intent actionIntent, String shortcutName) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, actionIntent);
        shortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);

        shortcutIntent.setAction("com.android.launcher.action.UNINSTALL_SHORTCUT");
        ctx.sendBroadcast(shortcutIntent);
    }

    /**
     * Returns a provider authority, not a package name: the first one containing
     * ".launcher.settings". For example, com.android.launcher.settings matches while
     * com.android.launcher3.settings does not. No match, or any exception, gives an empty string.
     */
    private static String getCurrentLauncherPackageName(Context context) {
        try {
            List<PackageInfo> packs = context.getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
            if (packs != null) {
                for (PackageInfo pack : packs) {
                    ProviderInfo[] providers = pack.providers;
                    if (providers != null) {
                        for (ProviderInfo provider : providers) {
                            if (!TextUtils.isEmpty(provider.authority) && provider.authority.contains(".launcher.settings")) {
                                return provider.authority;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return "";
    }

    private static boolean hasShortcut(Context mContext, String strShortcutName) {
        boolean isInstallShortcut = false;
        final ContentResolver cr = mContext.getContentResolver();
        String strUri = "";
        app:
        {
            String ua = getCurrentLauncherPackageName(mContext);
            if (!TextUtils.isEmpty(ua)) {
                strUri = "content://" + ua + "/favorites?notify=true";
                // Leaving the labeled block skips the version-based fallback once a launcher
                // provider has been found.
                break app;
            }
            // The fallback authority depends on the API level: below 8 it is the launcher
            // provider, up to 19 it is launcher2, and above that it is launcher3.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.FROYO) { // Android 2.2以前
                strUri = "content://com.android.launcher.settings/favorites?notify=true";
            } else if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.KITKAT) { // Android
                // 2.2以后直到KitKat
                strUri = "content://com.android.launcher2.settings/favorites?notify=true";
            } else {
                strUri = "content://com.android.launcher3.settings/favorites?notify=true";
            }
        }

        final Uri CONTENT_URI = Uri.parse(strUri);
        String[] IconSet = {"iconResource"};
        String[] strTmp = new String[1];
        strTmp[0] = strShortcutName;

        Cursor c = null;
        try {
            // Only the row count matters, and the selected columns are never read. Any exception
            // from the query, such as a missing provider, leaves the result false.
            c = cr.query(CONTENT_URI, new String[]{"title", IconSet[0]}, "title=?", strTmp, null);
            if (c != null && c.getCount() > 0) {
                isInstallShortcut = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after a failed query.
            if (c != null) {
                c.close();
            }
        }

        if (TLog.DBG) {
            TLog.e(TAG, "isInstallShortcut: " + isInstallShortcut);
        }
        return isInstallShortcut;
    }
}
