package com.daltedex.net.android;

/**
 * Told the outcome of a bonus for an app download (see AppDownloadInfo.BONUS_*).
 */
public interface IAppDownloadCallback {
    void onBonusResult(String appId, int result);
}
