/*
 * Reports whether the app holds a given Android permission, using the shared Context from
 * Venus.getContext(). It uses the runtime-permission API on Android 6.0 (M) and later, and the
 * PackageManager lookup for the app's own package below that.
 */
package com.daltedex.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.daltedex.utils.debug.TLog;

public final class PermissionUtil {
    private static final String TAG = "PermissionUtil";

    private PermissionUtil() {

    }

    public static boolean checkSelfPermission(String permission) {
        boolean result = false;
        if(TLog.DBG){
            TLog.e(TAG, "checkSelfPermission: " + permission + " SDK_INT: " + Build.VERSION.SDK_INT);
        }
        // With no Context there is nothing to ask, so result stays false.
        if (Venus.getContext() == null) {
            android.util.Log.e(TAG, "context is null");
        } else {
            Context ctx = Venus.getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (TLog.DBG) {
                    TLog.e(TAG, "condition: " + ctx.checkSelfPermission(permission));
                }
                // Only PERMISSION_GRANTED counts as true; a denied or unknown permission yields
                // false.
                result = ctx.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
            } else {
                if (TLog.DBG) {
                    TLog.e(TAG, "condition: " + ctx.getPackageManager().checkPermission(permission, ctx.getPackageName()));
                }
                result = ctx.getPackageManager().checkPermission(permission, ctx.getPackageName()) == PackageManager.PERMISSION_GRANTED;
            }

            if(TLog.DBG){
                TLog.e(TAG, "result: " + result);
            }
        }
        return result;
    }
}
