package com.daltedex.smartdialer_oem_module.sdk;

/**
 * Told a city data download's progress and end (see CityDataDownloader).
 */
public interface IDownloadCallback {

    /** How a download ended, in the order of IInnerDownloadCallback.InnerDownloadResult. */
    enum DownloadResult {
        DownloadSuccess,
        ConnectTimeout,
        DownlaodCancel,
        IOError,
        LimitedSpaceError
    }

    void onDownloading(int progress);

    void onDownloadFinished(String url, String filePath, DownloadResult result);
}
