package com.daltedex.presentation.sdk;

/**
 * Handles the download of one kind of pushed content, by the host's choice (see
 * AbsVenusAssist.getDownloadHandlers).
 */
public interface IDownloadHandler {
    boolean download(String url, String pkgName, String appName);
}
