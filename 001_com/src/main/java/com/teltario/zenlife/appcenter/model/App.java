package com.teltario.zenlife.appcenter.model;

import java.util.List;

/**
 * An app as the download-site API describes it (icons, screenshots and APK entries).
 */
public class App {
    private String packageName;
    private String title;
    private String tagline;
    private String description;
    private Long downloadCount;
    private String downloadCountStr;
    private Integer likesRate;
    private Icon icons;
    private Screenshots screenshots;
    private List<Apk> apks;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Long getDownloadCount() {
        return downloadCount;
    }

    public void setDownloadCount(Long downloadCount) {
        this.downloadCount = downloadCount;
    }

    public String getDownloadCountStr() {
        return downloadCountStr;
    }

    public void setDownloadCountStr(String downloadCountStr) {
        this.downloadCountStr = downloadCountStr;
    }

    public Integer getLikesRate() {
        return likesRate;
    }

    public void setLikesRate(Integer likesRate) {
        this.likesRate = likesRate;
    }

    public Icon getIcons() {
        return icons;
    }

    public void setIcons(Icon icons) {
        this.icons = icons;
    }

    public Screenshots getScreenshots() {
        return screenshots;
    }

    public void setScreenshots(Screenshots screenshots) {
        this.screenshots = screenshots;
    }

    public List<Apk> getApks() {
        return apks;
    }

    public void setApks(List<Apk> apks) {
        this.apks = apks;
    }
}
