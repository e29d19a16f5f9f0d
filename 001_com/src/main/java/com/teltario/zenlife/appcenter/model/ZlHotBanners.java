/*
 * Describes a banner or theme entry: an id, names, a package name, a redirect type and address, an
 * image address and a creation time string. It is Serializable, so instances can be passed as one
 * object graph. The three ArrayList fields hold further ZlHotBanners, which lets one instance act
 * as a container for app, version and banner lists of the same type. Every nested element is
 * serialized along with its parent.
 */
package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ZlHotBanners implements Serializable {
    private int id;
    private String name;
    private String packageName;
    /**
     * Kept as a plain int; the shown code gives no mapping of its values.
     */
    private int redirectType;
    private String redirectUrl;
    private String imageUrl;
    /**
     * Kept as text, not parsed, so any format the source sends is stored unchanged.
     */
    private String createDateTime;
    private String themeName;
    /**
     * Nested lists use the same type recursively; each stays null when its setter is never called.
     */
    private ArrayList<ZlHotBanners> zlApps;
    private ArrayList<ZlHotBanners> zlAppVersions;
    private ArrayList<ZlHotBanners> zlAppBanners;


    /**
     * Returns the list reference, so adding to it changes this object.
     */
    public ArrayList<ZlHotBanners> getZlApps() {
        return zlApps;
    }

    public void setZlApps(ArrayList<ZlHotBanners> zlApps) {
        this.zlApps = zlApps;
    }

    public ArrayList<ZlHotBanners> getZlAppVersions() {
        return zlAppVersions;
    }

    public void setZlAppVersions(ArrayList<ZlHotBanners> zlAppVersions) {
        this.zlAppVersions = zlAppVersions;
    }

    public ArrayList<ZlHotBanners> getZlAppBanners() {
        return zlAppBanners;
    }

    public void setZlAppBanners(ArrayList<ZlHotBanners> zlAppBanners) {
        this.zlAppBanners = zlAppBanners;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }
}
