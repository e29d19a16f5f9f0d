/*
 * Holds one package's metadata as a mutable bean: size and creation values, a DownloadUr holder,
 * minimum SDK level, version code and name, signature, status strings and a language array. Every
 * getter returns the field as last set. No method checks or derives a value. Unset fields keep
 * Java defaults: null for objects and 0 for numbers.
 */
package com.teltario.zenlife.appcenter.model;

public class Apk {
    private String adsType;
    /**
     * The byte count is a long, so sizes beyond the int range fit without overflow.
     */
    private long bytes;
    /**
     * Stored as a raw long with no conversion; the code does not fix what the number means.
     */
    private long creation;
    /**
     * Nested object rather than a string, so the download address is reached through
     * getDownloadUrl() and then the DownloadUr accessors.
     */
    private DownloadUr downloadUrl;
    private int minSdkVersion;
    private String paidType;
    private String securityStatus;
    private String signature;
    private int superior;
    private int versionCode;
    private String versionName;
    /**
     * The array is kept and handed back as the same reference, so editing the returned array
     * changes this object's contents.
     */
    private String[] language;

    public String getAdsType() {
        return adsType;
    }

    public void setAdsType(String adsType) {
        this.adsType = adsType;
    }

    public long getBytes() {
        return bytes;
    }

    public void setBytes(long bytes) {
        this.bytes = bytes;
    }

    public long getCreation() {
        return creation;
    }

    public void setCreation(long creation) {
        this.creation = creation;
    }

    public DownloadUr getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(DownloadUr downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getMinSdkVersion() {
        return minSdkVersion;
    }

    public void setMinSdkVersion(int minSdkVersion) {
        this.minSdkVersion = minSdkVersion;
    }

    public String getPaidType() {
        return paidType;
    }

    public void setPaidType(String paidType) {
        this.paidType = paidType;
    }

    public String getSecurityStatus() {
        return securityStatus;
    }

    public void setSecurityStatus(String securityStatus) {
        this.securityStatus = securityStatus;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getSuperior() {
        return superior;
    }

    public void setSuperior(int superior) {
        this.superior = superior;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String[] getLanguage() {
        return language;
    }

    /**
     * Stores the caller's array without copying it.
     */
    public void setLanguage(String[] language) {
        this.language = language;
    }
}
