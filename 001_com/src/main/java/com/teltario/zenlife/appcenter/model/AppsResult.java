package com.teltario.zenlife.appcenter.model;

import java.util.List;

/**
 * Apps found by a download-site search.
 */
public class AppsResult {
    private List<App> appList;

    public List<App> getAppList() {
        return appList;
    }

    public void setAppList(List<App> appList) {
        this.appList = appList;
    }
}
