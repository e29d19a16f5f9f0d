package com.teltario.zenlife.appcenter.model;

/**
 * An installed app as the update check reports it.
 */
public class UpdateApp {
    private String packageName;
    private String versionCode;
    private String versionName;
    private String fileMd5;
    private String cerStrMd5;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public String getCerStrMd5() {
        return cerStrMd5;
    }

    public void setCerStrMd5(String cerStrMd5) {
        this.cerStrMd5 = cerStrMd5;
    }
}
