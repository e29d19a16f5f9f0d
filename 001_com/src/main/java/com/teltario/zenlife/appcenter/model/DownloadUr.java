package com.teltario.zenlife.appcenter.model;

/**
 * Where an APK is downloaded from.
 */
public class DownloadUr {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
