/*
 * Opens a yellow-page category screen through the phone service, and first unpacks and initializes
 * the SDK if no service exists yet. On the uninitialized path, copySDKAsynchronize copies the
 * asset tree on a worker thread and delivers its result on the main thread. On success, initSdk is
 * called with empty cid and mcc and a null VoIP package, a new thread logs in or out, and the
 * launch happens at once on the callback's thread. On failure, the unpacked folder is deleted and
 * the copy is started again with the same callback. copyConfigFile separately copies a
 * class-loader resource named config into the files dir.
 */
package com.teltario.daltedex;

import android.content.Context;
import android.text.TextUtils;

import com.daltedex.smartdialer_oem_module.sdk.DalteDexPhoneService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DalteDexLauncher {

    public static final int MODE_PRIMARY = 1;
    public static final int MODE_SECONDARY = 2;

    /**
     * The class lock only covers starting the copy, because the callback runs later on the main
     * looper. Two quick calls can therefore both start a copy, but copySDK locks DalteDexSDKUtils,
     * so those copies run one after the other.
     */
    synchronized public static void launchCategory(final Context context, final String category, final String token, final int serverType) {
        if (!DalteDexSDKUtils.isInitialized()) {
            DalteDexSDKUtils.copySDKAsynchronize(context, new DalteDexSDKUtils.StateCallback() {
                @Override
                public void onResult(int state) {
                    if (state == DalteDexSDKUtils.STATE_OK) {
                        // initSdk reads the sdkDataPath recorded by the successful copy. It either
                        // returns true or throws, so this branch runs whenever it returns.
                        boolean initSuccess = DalteDexSDKUtils.initSdk(context, "", "", null);
                        if (initSuccess) {
                            // Login runs on its own thread and is not waited for, so the launch
                            // below can happen before login or logout has finished.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // A null or empty token logs out; any other token logs in with
                                    // the given serverType.
                                    if (TextUtils.isEmpty(token)) {
                                        DalteDexPhoneService.getInstance().logout();
                                    } else {
                                        DalteDexPhoneService.getInstance().asusAuthLogin(token, serverType);
                                    }
                                }
                            }).start();
                            DalteDexPhoneService.getInstance().launchYellowPageCategory(context, category);
                        }
                    } else if (state == DalteDexSDKUtils.STATE_FAILED) {
                        DalteDexSDKUtils.deleteSDK(context);
                        // `this` is this anonymous callback, so the result of the repeated copy
                        // comes back into this same method.
                        DalteDexSDKUtils.copySDKAsynchronize(context, this);
                    }
                }
            });
        } else {
            // With the service already present, no copy or init is done; the login thread and the
            // launch are the same as in the callback branch.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if (TextUtils.isEmpty(token)) {
                        DalteDexPhoneService.getInstance().logout();
                    } else {
                        DalteDexPhoneService.getInstance().asusAuthLogin(token, serverType);
                    }
                }
            }).start();
            DalteDexPhoneService.getInstance().launchYellowPageCategory(context, category);
        }
    }

    /**
     * Overwrites filesDir/config with the resource's bytes, flushing after each 1024-byte chunk.
     * An IOException is only printed, and the method returns normally.
     */
    public static void copyConfigFile(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            is = context.getClassLoader().getResourceAsStream("assets/" + "config");
            fos = new FileOutputStream(new File(path + "/config"));
            byte[] buffer = new byte[1024];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                fos.flush();
            }
            is.close();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
