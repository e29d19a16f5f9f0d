package com.teltario.zenlife.appcenter.model;

import java.util.List;

/**
 * One group of apps in a download-site category listing.
 */
public class AppsRank {
    private List<App> apps;

    public List<App> getApps() {
        return apps;
    }

    public void setApps(List<App> apps) {
        this.apps = apps;
    }
}
