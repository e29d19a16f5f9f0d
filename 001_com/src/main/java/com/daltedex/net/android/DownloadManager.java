package com.daltedex.net.android;

import android.content.Context;
import android.util.Pair;
import android.util.SparseArray;

import java.io.File;

/**
 * Holds the SDK's downloaders, one per kind of content; so far the yellow-page city data
 * (TYPE_YELLOWPAGE), which downloads one file at a time and tells its callback when done.
 */
public class DownloadManager {

    public static final int TYPE_YELLOWPAGE = 0;

    private static DownloadManager sInst;

    private final Context mContext;
    private final SparseArray<MultiPackDownloader> mDownloaders = new SparseArray<MultiPackDownloader>();

    private DownloadManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized void init(Context context) {
        sInst = new DownloadManager(context);
        DownloadNotificationManager.init(sInst.mContext);
    }

    public static boolean isInitialized() {
        return sInst != null;
    }

    public static DownloadManager getInstance() {
        return sInst;
    }

    private synchronized YellowPageDownloader getYellowPageDownloader() {
        MultiPackDownloader downloader = mDownloaders.get(TYPE_YELLOWPAGE);
        if (downloader == null) {
            downloader = new YellowPageDownloader(mContext);
            mDownloaders.put(TYPE_YELLOWPAGE, downloader);
        }
        return (YellowPageDownloader) downloader;
    }

    /** Downloads a city data package to targetPath; null when that address is being downloaded already. */
    public Pair<Integer, SingleFileDownloader> downloadYP(String url, String targetPath, String displayName,
                                                          IInnerDownloadCallback callback) {
        return getYellowPageDownloader().downloadFile(url, new File(targetPath), displayName, callback);
    }

    public void cancelDownload(int id) {
        getYellowPageDownloader().cancelDownload(id);
    }

    public synchronized void releaseDownloader(int type) {
        mDownloaders.remove(type);
    }

    /** A click on a download notification (see DownloadReceiver). */
    public synchronized void processPendingIntent(int type, int action, int status, String appId) {
        MultiPackDownloader downloader = mDownloaders.get(type);
        if (downloader != null) {
            downloader.processPendingIntent(action, status, appId);
        }
    }

    private static class YellowPageDownloader extends MultiPackDownloader {

        YellowPageDownloader(Context context) {
            super(context, false, false);
        }

        @Override
        protected int getDownloaderType() {
            return TYPE_YELLOWPAGE;
        }

        @Override
        protected DownloadNotificationManager.DownloadNotification getUpdatingNotification() {
            return new DownloadNotificationManager.DownloadNotification();
        }

        @Override
        protected DownloadNotificationManager.DownloadNotification getFinishedNotification() {
            return new DownloadNotificationManager.DownloadNotification();
        }

        @Override
        protected DownloadNotificationManager.DownloadNotification getFailedNotification() {
            return new DownloadNotificationManager.DownloadNotification();
        }
    }
}
