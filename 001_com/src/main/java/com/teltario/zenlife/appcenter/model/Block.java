package com.teltario.zenlife.appcenter.model;

import java.util.ArrayList;

/**
 * One block of a store page: its banners and its apps.
 */
public class Block {
    private ArrayList<ZlHotBanners> zlAppBanners;
    private ArrayList<ZlAppInfo> zlApps;

    public ArrayList<ZlHotBanners> getZlAppBanners() {
        return zlAppBanners;
    }

    public void setZlAppBanners(ArrayList<ZlHotBanners> zlAppBanners) {
        this.zlAppBanners = zlAppBanners;
    }

    public ArrayList<ZlAppInfo> getZlApps() {
        return zlApps;
    }

    public void setZlApps(ArrayList<ZlAppInfo> zlApps) {
        this.zlApps = zlApps;
    }
}
