/*
 * Provides two static checks used by sharing code, each logged under the ShareUtil tag. One asks
 * the plugin's IOemShare interface, which PluginManager supplies, whether pay is supported. The
 * other checks whether a package is installed. Neither throws: each falls back to a fixed default.
 */
package com.daltedex.utils;

import android.os.RemoteException;
import android.util.Log;

import com.daltedex.plugin.IOemShare;
import com.daltedex.plugin.PluginManager;
import com.daltedex.utils.debug.TLog;

public class WeChatUtils {
    public static boolean isWXPaySupported() {
        if (TLog.DBG) {
            TLog.e("ShareUtil", "isWXPaySupported");
        }
        // Stays false unless the remote call succeeds; a null interface and a RemoteException both
        // leave it false.
        boolean isWxPaySupported = false;
        IOemShare oemAIDL = PluginManager.getIns().getOemAIDL();
        try {
            if (oemAIDL != null) {
                isWxPaySupported = oemAIDL.isWXPaySupported();
            } else {
                TLog.e("ShareUtil", "oemAIDL is null");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return isWxPaySupported;
    }

    public static boolean isWXAppInstalled() {
        if (TLog.DBG) {
            TLog.e("ShareUtil", "isWXAppInstalled");
        }
        // Starts as true, so while Venus has no context yet the method reports the package as
        // installed without checking.
        boolean isWXAppInstalled = true;
        if (Venus.getContext() != null) {
            isWXAppInstalled = AppUtil.isPackageInstalled("com.tencent.mm");
        } else {
            Log.e("ShareUtil", "not initialized");
        }
        return isWXAppInstalled;
    }
}
