package com.teltario.zenlife.models.wallpaper;

public class ZlThemeInfo {

    private String id;
    private List zenPrice;
    private DownloadInfo downloadInfo;
    private String size;
    private int freeFlag;
    private boolean packageUrl;
    private String urlPreview;
    private int width;
    private int height;
    private String urlThumbnail;
    private String type;
    private boolean author;
    private String tabFlag;
    private String displayFlag;
    private String orderNo;
    private boolean isDownload;

    public String getId() {
        return id;
    }

    public List getZenPrice() {
        return zenPrice;
    }

    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(DownloadInfo downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getSize() {
        return size;
    }

    public int getFreeFlag() {
        return freeFlag;
    }

    public boolean getPackageUrl() {
        return packageUrl;
    }

    public String getUrlPreview() {
        return urlPreview;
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

    public String getUrlThumbnail() {
        return urlThumbnail;
    }

    public String getType() {
        return type;
    }

    public boolean getAuthor() {
        return author;
    }

    public String getTabFlag() {
        return tabFlag;
    }

    public String getDisplayFlag() {
        return displayFlag;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setIsDownload(boolean isDownload) {
        this.isDownload = isDownload;
    }
}
