/*
 * Reacts to system broadcasts that drive self-update. After the app's own package is replaced, it
 * records the install, sends the user home and, 1.5 seconds later on a background thread, calls
 * uninstallLauncher; on user unlock it calls copyInstallApk. On a connectivity change it starts
 * AutoUpdateService only if the prompt was agreed, Wi-Fi is up, and either the incomplete-file
 * flag is set or a day has passed since the stored last check. Each gate refuses by throwing, and
 * onReceive catches and logs every exception.
 */
package com.teltario.zenlife.autoupdate.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.autoupdate.service.AutoUpdateService;
import com.teltario.zenlife.autoupdate.utils.AutoUpdateUtil;
import com.teltario.zenlife.autoupdate.utils.PrivateDataPrefs;
import com.teltario.zenlife.autoupdate.utils.UpdateNetworkException;
import com.teltario.zenlife.autoupdate.utils.UpdateStorageException;
import com.teltario.zenlife.autoupdate.utils.UpdateVerifyException;
import will.utils.NetworkUtils2;

public class AutoUpdateReceiver extends BroadcastReceiver {

    private final static String TAG = "AutoUpdateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        AutoUpdateUtil.logError(TAG, "onReceive>>" + intent.getAction());
        try {
            // The package-replaced and user-present branches run before the agreement check, so
            // they take effect even when the prompt was never agreed.
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {

                processNewAppInstalled(context, intent);

            } else if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {

                processUserPresent(context, intent);
            }

            // 检查用户的同意
            checkPromptAgreed(context);

            //检查网络的连接情况
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {

                // Reached only if checkPromptAgreed did not throw; a throw there skips
                // connectivity handling and lands in the catch below.
                processWifiAction(context, intent);
            }
        } catch (Exception e) {
            AutoUpdateUtil.logError(TAG, "onReceive Exception>>" + e);
        }

        AutoUpdateUtil.logError(TAG, "onReceive END--");
    }

    private void checkPromptAgreed(Context context) throws UpdateNetworkException {
        if (!ZLController.isAgreedPrompt()) {
            throw new UpdateNetworkException("ZLController.isAgreedPrompt");
        }
    }

    /**
     * 仅在WIFI连接时启动自动升级服务。
     *
     * @param context
     * @param intent
     */
    private void processWifiAction(Context context, Intent intent) throws UpdateStorageException, UpdateVerifyException {

        AutoUpdateUtil.logDebug(TAG, "processWifiAction Start");

        //检查WIFI是否连接
        if (!NetworkUtils2.isWifiConnected(context)) {

            // Refusal is an exception, so the interval check and service start are skipped and
            // onReceive only logs it.
            throw new UpdateStorageException("WIFI IS NOT CONNECTED");
        }

        try {
            // 0、检查时间是否满足
            this.checkUpdateInterval(context);

            AutoUpdateUtil.logDebug(TAG, "onReceive  Start AutoUpdateService");
            //启动服务
            Intent sIntent = new Intent(context, AutoUpdateService.class);

            context.startService(sIntent);

        } catch (Exception e) {

            throw e;
        }


    }

    /**
     * 如果有未完成的文件则可进行自动升级。
     *
     * @param context
     */
    private void checkUpdateInterval(Context context) throws UpdateVerifyException {

        // A stored value of exactly 1 bypasses the one-day wait, so an incomplete file can be
        // resumed on the next Wi-Fi event; any other value, including the default 0, applies the
        // interval.
        int hasUnComlete = PrivateDataPrefs.getInt(context
                , "AutoUpdateReceiver_HasUnCompleteFile"
                , 0);

        AutoUpdateUtil.logDebug(TAG, "willDoCheck  hasUnComlete>>" + hasUnComlete);
        // 0、检查时间是否满足
        if (1 != hasUnComlete) {
            long lastCheckTime = PrivateDataPrefs.getLong(context
                    , "AutoUpdateReceiver_LastCheckTime"
                    , 0L);

            AutoUpdateUtil.logDebug(TAG, "willDoCheck  lastCheckTime>>" + lastCheckTime);
            // Example: a check two hours ago gives 7,200,000 ms, below 86,400,000 (one day), so it
            // throws; the default 0 yields the full epoch time and passes.
            long unCheckTime = System.currentTimeMillis() - lastCheckTime;

            AutoUpdateUtil.logDebug(TAG, "willDoCheck  unCheckTime>>" + unCheckTime);

            // 距上次检查不足一天
            if (unCheckTime < 86400000L) {
                throw new UpdateVerifyException("unCheckTime[" + unCheckTime + "] "
                        + " < AUTOUP_CHENCK_TIMEOUT[86400000]");

            }
        }
    }

    /**
     * @param context
     * @param intent
     */
    private void processUserPresent(Context context, Intent intent) {

        AutoUpdateUtil.copyInstallApk(context);
    }

    /**
     * @param context
     * @param intent
     */
    private void processNewAppInstalled(Context context, Intent intent) {

        //assume at this time the new apk has been installed.
        //每次apk更新时，均会回调到此，所以，认为此apk为新安装的apk？
        AutoUpdateUtil.onInstallSuccess(context);

        // 回到桌面后，在后台线程中延迟卸载
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because a receiver's context is not an activity.
            Intent intenthome = new Intent(Intent.ACTION_MAIN);
            intenthome.addCategory(Intent.CATEGORY_HOME);
            intenthome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intenthome);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Gives the home screen time to come forward before uninstalling; an
                        // interrupted sleep is only logged and the uninstall still runs.
                        Thread.sleep(1500);
                    } catch (Exception e) {
                        AutoUpdateUtil.logError(TAG, "Thread.sleep(1500) Exception>>" + e);
                    }
                    AutoUpdateUtil.uninstallLauncher();
                    AutoUpdateUtil.logDebug(TAG, "uninstalTheApk--");
                }
            }).start();
        } catch (Exception e) {
            AutoUpdateUtil.logError(TAG, "proceesNewAppInstalled>>" + e);
        }
    }
}
