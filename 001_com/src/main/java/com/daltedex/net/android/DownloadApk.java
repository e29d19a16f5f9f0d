/*
 * Downloads an APK in the background, shows its progress in a status-bar notification, and can
 * open the installer when the download finishes. startDownload starts a thread that checks the
 * network rule (Wi-Fi only, or any network). When the rule holds, the thread posts downloadApk to
 * the main looper, then waits a minute before it checks again. downloadApk hands a
 * SingleFileDownloader the main-thread Handler. The Handler's message codes drive onStart,
 * onProgress, onFinished and onFailed, and those methods share the notification and the state
 * flags. A static URL set keeps two instances from downloading the same URL at once.
 */
package com.daltedex.net.android;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.daltedex.utils.NetUtil;
import com.daltedex.utils.ResUtil;
import com.daltedex.utils.debug.TLog;

import java.io.File;
import java.util.HashSet;

public class DownloadApk {

    private String downloadUrl;
    private DownloadProgressListener mlistener;
    private Context mActivity;
    private boolean mIsDownloaded = false;
    private boolean mIsDownloading = false;
    private Notification mNotification;
    private NotificationManager mNotiManager;
    private int notificationId;
    private String mfileLastName;
    private File mNewApkFile;
    private Handler mProgressHandler;
    private boolean mAutoInstall;
    private boolean mWifiOnly = false;
    private String mApkName;
    /**
     * Each constructor takes the next value, so the first instance gets notification id 100 and
     * the next one gets 101.
     */
    private static int notficationIdRecorder = 100;
    /**
     * Shared by all instances: the thread adds a URL before posting the download, and onFinished
     * or onFailed removes it.
     */
    private static HashSet<String> sDownloadingSet = new HashSet<>();

    public interface DownloadProgressListener {

        public void onStart();

        public void onFinished(String filePath, NotificationManager manager, int notificationId);
    };

    public DownloadApk(Context activity, String apkUrl, boolean autoInstall, boolean wifiOnly, DownloadProgressListener listener) {
        downloadUrl = apkUrl;
        mlistener = listener;
        mActivity = activity;
        mfileLastName = null;
        mAutoInstall = autoInstall;
        mWifiOnly = wifiOnly;
        notificationId = notficationIdRecorder++;
    }

    public void startDownload() {
        DownloadApkThread downloadThread = new DownloadApkThread();
        downloadThread.start();
    }

    public void setFileLastName(String name) {
        mfileLastName = name;
    }

    /**
     * Runs on the main thread through the posted Runnable. The mIsDownloading guard ignores a call
     * while a download is still running.
     */
    private void downloadApk(String url) {
        if (!mIsDownloading) {
            mIsDownloading = true;

            File parentfile = null;
            if (isExternalStorageWritable()) {
                parentfile = Environment.getExternalStorageDirectory();
            } else {
                parentfile = mActivity.getFilesDir();
            }
            File fileDir = new File(parentfile, "updateDir");
            if (!fileDir.exists()) {
                fileDir.mkdir();
            }
            mNewApkFile = new File(fileDir, getDownloadFileName());
            // Any earlier file with this name is deleted, so the downloader, started at offset 0,
            // writes into a fresh file.
            if (mNewApkFile.exists()) {
                mNewApkFile.delete();
            }
            prepareHandler();
            // Initialises DownloadManager with this context once, the first time a download needs
            // it.
            if (!DownloadManager.isInitialized()) {
                DownloadManager.init(mActivity);
            }
            SingleFileDownloader downloader = new SingleFileDownloader(url, mNewApkFile, 0, mProgressHandler);
            downloader.download();
        }
    }

    @SuppressLint("HandlerLeak")
    private void prepareHandler() {
        if (mProgressHandler == null) {
            // A Handler built without a looper binds to the current thread's looper. Because
            // downloadApk runs on the main looper, the notification and Toast calls happen on the
            // UI thread.
            mProgressHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);

                    int progress = msg.what;
                    // Every message must carry an Integer in obj, because the cast and unboxing
                    // happen before the code is checked.
                    int fileSize = (Integer) msg.obj;

                    // what: 0 = started, 200 = finished, 0..100 = percentage, -1 = failed, -3 = no space
                    if (progress == 0) {
                        onStart();
                    } else if (progress == 200) {
                        onFinished();
                    } else if (progress >= 0 && progress <= 100) {
                        int receivedBytes = msg.arg1;
                        int totalBytes = msg.arg2;
                        onProgress(progress, receivedBytes, totalBytes);
                    } else if (progress == -1) {
                        onFailed();
                    } else if (progress == -3) {
                        Toast.makeText(mActivity,
                                mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_failed_no_space")),
                                Toast.LENGTH_LONG).show();
                        onFailed();
                    }
                }
            };
        }
    }

    /**
     * The notification is built only once, so a later start message neither rebuilds it nor calls
     * the listener again.
     */
    private void onStart() {
        if (mNotification == null) {
            String text = null;
            if (mApkName == null) {
                text = mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_in_progress"));
            } else {
                text = String.format(mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_in_progress2")), mApkName);
            }
            mNotification = new Notification(ResUtil.getDrawableId(mActivity, "daltedex_notification_icon_dialer"), text,
                    System.currentTimeMillis());

            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(mActivity, 0, intent, 0);
            mNotification.contentIntent = pendingIntent;
            mNotification.contentView = new RemoteViews(mActivity.getPackageName(),
                    ResUtil.getLayoutId(mActivity, "daltedex_download_progress_widget"));
            mNotification.contentView.setTextViewText(ResUtil.getTypeId(mActivity, "download_text"), text);
            // The bar begins at 2 of 100. FLAG_NO_CLEAR keeps the user from dismissing it while
            // the download runs.
            mNotification.contentView.setProgressBar(ResUtil.getTypeId(mActivity, "download_process"), 100, 2, false);
            mNotification.flags |= Notification.FLAG_NO_CLEAR;
            mNotiManager = (NotificationManager) mActivity.getSystemService(Context.NOTIFICATION_SERVICE);
            mNotiManager.notify(notificationId, mNotification);
            if (null != mlistener)
                mlistener.onStart();
        }
    }

    /**
     * Uses mNotification and mNotiManager, so onStart must have run first for this instance.
     */
    private void onFinished() {
        sDownloadingSet.remove(downloadUrl);
        mNotification.contentView.setTextViewText(ResUtil.getTypeId(mActivity, "download_text"),
                mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_success")));
        mNotiManager.notify(notificationId, mNotification);
        mIsDownloaded = true;
        mIsDownloading = false;
        TLog.i(getClass(), "download app success");
        if (null != mlistener)
            mlistener.onFinished(mNewApkFile.getPath(), mNotiManager, notificationId);

        if (mAutoInstall) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(Uri.parse("file://" + mNewApkFile.getPath()), "application/vnd.android.package-archive");
            mActivity.startActivity(intent);
            mNotiManager.cancel(notificationId);
        }
    }

    /**
     * Refreshes the bar and the text. For example, progress 45 shows the percentage string
     * followed by "45%".
     */
    private void onProgress(int progress, int recevedBytes, int totalBytes) {

        mNotification.contentView.setProgressBar(ResUtil.getTypeId(mActivity, "download_process"), 100, progress, false);
        mNotification.flags &= ~Notification.FLAG_AUTO_CANCEL;
        mNotification.flags |= Notification.FLAG_NO_CLEAR;

        String text = null;
        if (mApkName == null) {
            text = mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_percentage")) + progress + "%";
        } else {
            text = String.format(mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_percentage2")), mApkName)
                    + progress + "%";
        }

        mNotification.contentView.setTextViewText(ResUtil.getTypeId(mActivity, "download_text"), text);
        mNotiManager.notify(notificationId, mNotification);
    }

    private void onFailed() {
        sDownloadingSet.remove(downloadUrl);
        // The notification is null when the failure arrives before any start message.
        if (mNotification != null) {
            mNotification.contentView.setTextViewText(ResUtil.getTypeId(mActivity, "download_text"),
                    mActivity.getString(ResUtil.getStringId(mActivity, "daltedex_download_app_failed")));
            // On failure the notification becomes clearable and cancels itself when tapped.
            mNotification.flags |= Notification.FLAG_AUTO_CANCEL;
            mNotification.flags &= ~Notification.FLAG_NO_CLEAR;
            mNotiManager.notify(notificationId, mNotification);
        }
        // Clearing this flag lets the thread's next loop pass retry the download.
        mIsDownloading = false;
    }

    /**
     * Loop trace: while the APK is not yet downloaded and the network rule holds, the thread marks
     * the URL, posts the download and sleeps 60 s. On the next pass, a failed download
     * (mIsDownloading false) is retried. A download still running (mIsDownloading true) ends the
     * thread, and the Handler finishes the work.
     */
    private class DownloadApkThread extends Thread {
        public void run() {
            if (downloadUrl == null) return;
            // Returns at once if any instance already has this URL in progress.
            if (sDownloadingSet.contains(downloadUrl)) return;      // to avoid concurrent downloading the same apk
            while (mIsDownloaded == false) {
                TLog.i(getClass(), "enterring download app looper");
                // With mWifiOnly set, only Wi-Fi counts; otherwise any available network is
                // enough.
                if (!mIsDownloading && (mWifiOnly && NetUtil.isWifi() || (!mWifiOnly && NetUtil.isNetworkAvailable()))
                        && !mIsDownloading) {
                    sDownloadingSet.add(downloadUrl);
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {
                            downloadApk(downloadUrl);
                        }
                    });
                    try {
                        Thread.sleep(60 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    break;
                }

            }
            TLog.i(getClass(), "exit download app looper");
        }
    };

    /* Checks if external storage is available for read and write */
    private boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        // MEDIA_MOUNTED is the state in which external storage can be both read and written.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }

    private String getDownloadFileName() {
        // Without a set name, notificationId 100 gives "DownloadApk_100.apk".
        return mfileLastName != null ? mfileLastName : "DownloadApk_" + notificationId + ".apk";
    }

    /**
     * A non-null name switches the notification text to the "...2" format strings that include the
     * name.
     */
    public void setApkName(String name) {
        mApkName = name;
    }

}
