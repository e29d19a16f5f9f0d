package com.daltedex.net.android;

/**
 * Told a download's progress and its end, on the main thread.
 */
public interface IInnerDownloadCallback {

    /** How a download ended; IDownloadCallback.DownloadResult keeps the same order. */
    enum InnerDownloadResult {
        DownloadSuccess,
        ConnectTimeout,
        DownlaodCancel,
        IOError,
        LimitedSpaceError
    }

    void onDownloading(int progress);

    void onDownloadFinished(String url, String filePath, InnerDownloadResult result);
}
