/*
 * Runs on a timer tick and checks for new SMS data, then downloads it into the given root path.
 * The gates run in this order: PrefUtil ready, network access enabled, network matching
 * SMS_MODEL_CHECK_STRATEGY, and LAST_SUCCESS_UPDATE_SMS older than SMS_MODEL_CHECK_INTERVAL. Only
 * after all of them pass is a SmsDataDownloader created, and the success time is then recorded.
 */
package com.daltedex.smartdialer.update;

import android.content.Context;
import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer_oem_module.sdk.SmsDataDownloader;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.debug.TLog;

import java.util.Date;

/**
 * 检查并下载短信数据
 */
public class SmsDataUpdater implements ITimerObserver {

    private final static String TAG = "SmsModelUpdater";
    private Context ctx;
    /**
     * Holds the rootPath given to the constructor; it is passed to each SmsDataDownloader.
     */
    private String smsPath;

    public SmsDataUpdater(Context ctx, String rootPath) {
        this.ctx = ctx;
        this.smsPath = rootPath;
    }

    @Override
    public void execute() {
        update();
    }

    public void update() {
        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "start");
        }

        // Every later step reads PrefUtil, so this check must come first. Returning here leaves
        // the timestamp unchanged, so a later tick retries.
        if (!PrefUtil.isInitialized()) {
            Log.e(TAG, "prefutil has not been initialized");
            return;
        }

        if (!NetworkAccessUtil.enableNetworkAccess()) {
            Log.e(TAG, "net access is not qualified");
            return;
        }

        boolean qualified = false;

        // strategy 0: wifi only, 1: any network
        int strategy = PrefUtil.getKeyInt("SMS_MODEL_CHECK_STRATEGY");
        // Only strategy 0 on wifi or strategy 1 passes; any other value stops the run.
        if (strategy == 1
                || (strategy == 0 && NetUtil.isWifi())) {
            qualified = true;
        }

        if (!qualified) {
            Log.e(TAG, "net strategy is not qualified");
            return;
        }

        long currenttime = System.currentTimeMillis();
        long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_SMS");
        long checkInterval = PrefUtil.getKeyLong("SMS_MODEL_CHECK_INTERVAL");
        long pastTime = currenttime - lastCheckTime;

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "currenttime: " + new Date(currenttime));
            TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));
            TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / 1000 / 3600 + "h");
            TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / 1000 / 3600 + "h");
        }

        // Example: with an interval of 86400000 ms and 90000000 ms passed since the last success,
        // the check goes ahead. At 80000000 ms it returns here without stamping.
        if (pastTime < checkInterval) {
            Log.e(TAG, "time is not qualified");
            return;
        }

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "check sms model");
        }

        SmsDataDownloader smsDownloader = new SmsDataDownloader(ctx, smsPath);
        // A download is started only when checkUpdate reports an update, and it is given a null
        // argument.
        if (smsDownloader.checkUpdate())
            smsDownloader.startDownload(null);

        // The stamp is written whether or not an update was found, so the next check waits a full
        // interval.
        PrefUtil.setKey("LAST_SUCCESS_UPDATE_SMS", System.currentTimeMillis());

        if (TimerReceiver.DEBUG_MODE) {
            TLog.e(TAG, "all done");
        }

    }

}
