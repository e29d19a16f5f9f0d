package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;
import java.util.List;

/**
 * An app as the store server describes it; its fields are the JSON keys of the store's app lists.
 */
public class ZlApp implements Serializable {
    private Integer id;
    private String appId;
    private String packageName;
    private String title;
    private String tagline;
    private String description;
    private String changelog;
    private long publishDate;
    private Integer versionCode;
    private String versionName;
    private int minSdkVersion;
    private Long bytes;
    private String downloadUrl;
    private Long downloadCount;
    private String downloadCountStr;
    private Long installedCount;
    private String installedCountStr;
    private Integer likesRate;
    private Integer outputNo;
    private int point;
    private int gameId;
    private ZlAppTypeM zlAppType;
    private List<ZlAppIcon> zlAppIcons;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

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

    public String getChangelog() {
        return changelog;
    }

    public void setChangelog(String changelog) {
        this.changelog = changelog;
    }

    public long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(long publishDate) {
        this.publishDate = publishDate;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public Long getBytes() {
        return bytes;
    }

    public void setBytes(Long bytes) {
        this.bytes = bytes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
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

    public Long getInstalledCount() {
        return installedCount;
    }

    public void setInstalledCount(Long installedCount) {
        this.installedCount = installedCount;
    }

    public String getInstalledCountStr() {
        return installedCountStr;
    }

    public void setInstalledCountStr(String installedCountStr) {
        this.installedCountStr = installedCountStr;
    }

    public Integer getLikesRate() {
        return likesRate;
    }

    public void setLikesRate(Integer likesRate) {
        this.likesRate = likesRate;
    }

    public Integer getOutputNo() {
        return outputNo;
    }

    public void setOutputNo(Integer outputNo) {
        this.outputNo = outputNo;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public ZlAppTypeM getZlAppType() {
        return zlAppType;
    }

    public void setZlAppType(ZlAppTypeM zlAppType) {
        this.zlAppType = zlAppType;
    }

    public List<ZlAppIcon> getZlAppIcons() {
        return zlAppIcons;
    }

    public void setZlAppIcons(List<ZlAppIcon> zlAppIcons) {
        this.zlAppIcons = zlAppIcons;
    }
}
