/*
 * Extends ZlApp with an installed flag, an updatable flag and the DownloadInfo linked to the app.
 * Both flags default to false until set. The download info stays null when no download is
 * attached.
 */
package com.teltario.zenlife.appcenter.model;

import will.common.download.models.DownloadInfo;

public class ZlAppInfo extends ZlApp {

    private boolean installStatus;
    private boolean updateStatus;

    private DownloadInfo downloadInfo;

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    /**
     * Reads installStatus; the getter name differs from the field and setter names.
     */
    public boolean isInstalled() {
        return installStatus;
    }

    public void setInstallStatus(boolean installStatus) {
        this.installStatus = installStatus;
    }

    /**
     * Returns updateStatus as set by setUpdateStatus; it does not compute anything.
     */
    public boolean canUpdate() {
        return updateStatus;
    }

    public void setUpdateStatus(boolean updateStatus) {
        this.updateStatus = updateStatus;
    }
}
