package com.teltario.zenlife.models.wallpaper;

import java.io.Serializable;

import will.common.download.models.DownloadInfo;

/**
 * A wallpaper of the wallpaper store, and its download when there is one.
 */
public class ZlWallpaperInfo implements Serializable {

    private int id;
    private String type;
    private int width;
    private int height;
    private int freeFlag;
    private Integer zenPrice;
    private Long size;
    private String url;
    private String urlPreview;
    private String urlThumbnail;
    private boolean isDownload;
    private DownloadInfo downloadInfo;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public Integer getZenPrice() {
        return zenPrice;
    }

    public Long getSize() {
        return size;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlPreview() {
        return urlPreview;
    }

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }
}
