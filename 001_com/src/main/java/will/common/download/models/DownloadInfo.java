package will.common.download.models;

import java.io.Serializable;

/**
 * One row of the downloads table: what is fetched, where it goes and how far it got.
 */
public class DownloadInfo implements Serializable {

    public long _id;
    public String type;
    public String fileId;
    public String title;
    public String subtitle;
    public String desc;
    public String downloadUrl;
    public String fileName;
    public String imgUrl;
    public String time;
    public String extra;
    public int status;
    public String error;
    public String downloadDir;
    public long downloadSize;
    public long totalSize;
    public int downloadPercent;
    public String appPackageName;
    public String extendData;
    public int realId;
    public Integer appId;
    public String proxyAppId;
    public long downloadSpeed;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTime() {
        return time;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setError(String error) {
        this.error = error;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public void setDownloadSize(long downloadSize) {
        this.downloadSize = downloadSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    public int getDownloadPercent() {
        return downloadPercent;
    }

    public void setDownloadPercent(int downloadPercent) {
        this.downloadPercent = downloadPercent;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public int getRealId() {
        return realId;
    }

    public Integer getAppId() {
        return appId;
    }
}
