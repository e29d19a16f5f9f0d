package com.teltario.zenlife.appcenter.model;

import java.util.List;

/**
 * A launcher folder category with the apps recommended for it.
 */
public class ZlAppCategoryM {
    private String alias;
    private List<ZlApp> zlApps;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public List<ZlApp> getZlApps() {
        return zlApps;
    }

    public void setZlApps(List<ZlApp> zlApps) {
        this.zlApps = zlApps;
    }
}
