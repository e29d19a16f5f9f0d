package com.daltedex.net.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.daltedex.net.android.DownloadNotificationManager.DownloadNotification;

/**
 * Receives the clicks on download notifications (run or cancel) and hands them to the
 * downloader that showed the notification.
 */
public class DownloadReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        int act;
        if (DownloadNotification.ACTION_NOTIFICATION[DownloadNotification.ACTION_RUN].equals(action)) {
            act = DownloadNotification.ACTION_RUN;
        } else if (DownloadNotification.ACTION_NOTIFICATION[DownloadNotification.ACTION_CANCEL].equals(action)) {
            act = DownloadNotification.ACTION_CANCEL;
        } else {
            return;
        }
        if (DownloadManager.isInitialized()) {
            DownloadManager.getInstance().processPendingIntent(intent.getIntExtra("TYPE", -1), act,
                    intent.getIntExtra("STATUS", -1), intent.getStringExtra("APPID"));
        }
    }
}
