/*
 * Builds one click or download statistics record. Caller-supplied fields such as package, banner,
 * bookmark and category names and two Integer flags start as null until set. Device token, device
 * id, user id, API environment and province are filled from global state by field initializers
 * when the object is constructed. Those captured values are a snapshot: later changes to the
 * sources do not reach an existing object unless a setter overwrites them.
 */
package com.teltario.zenlife.appcenter.model;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.utils.ApiUrls;

import will.utils.location.LocationManager2;

public class ClickStatistice {
    private String packageName;
    private String bannerName;
    private String bookmarkName;
    private String categoryName;
    /**
     * Boxed Integer, so "not set" stays null and is distinct from 0; the same holds for inOutFlag.
     */
    private Integer downloadFlag;
    /**
     * Field initializers run in declaration order during construction, before any setter can be
     * called.
     */
    private String device= ApiUrls.deviceToken;
    private Integer inOutFlag;
    private String imei= AppState.getDeviceId2();
    private String uid=AppState.getUserId();
    /**
     * The environment type is stored as its decimal text, for example 2 becomes "2".
     */
    private String apiversion=String.valueOf(ApiUrls.envType);
    /**
     * Construction needs getMyLocation() to return a non-null object, because .province is read
     * from it directly.
     */
    private String province= LocationManager2.getInstance().getMyLocation().province;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getBannerName(){
        return bannerName;
    }

    public void setBannerName(String bannerName){
        this.bannerName = bannerName;
    }

    public Integer getDownloadFlag() {
        return downloadFlag;
    }

    public void setDownloadFlag(Integer downloadFlag) {
        this.downloadFlag = downloadFlag;
    }

    public String getBookmarkName() {
        return bookmarkName;
    }

    public void setBookmarkName(String bookmarkName) {
        this.bookmarkName = bookmarkName;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getApiversion() {
        return apiversion;
    }

    public void setApiversion(String apiversion) {
        this.apiversion = apiversion;
    }

    public Integer getInOutFlag() {
        return inOutFlag;
    }

    public void setInOutFlag(Integer inOutFlag) {
        this.inOutFlag = inOutFlag;
    }
}
