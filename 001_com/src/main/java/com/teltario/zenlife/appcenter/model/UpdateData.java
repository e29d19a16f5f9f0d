/*
 * Splits update entries into two lists, userApps and sysApps. Each list is stored and returned by
 * reference and stays null until its setter is called, so callers must check for null before
 * iterating.
 */
package com.teltario.zenlife.appcenter.model;

import java.util.List;

public class UpdateData {
    List<UpdateApp> userApps;
    List<UpdateApp> sysApps;

    public List<UpdateApp> getUserApps() {
        return userApps;
    }

    public void setUserApps(List<UpdateApp> userApps) {
        this.userApps = userApps;
    }

    public List<UpdateApp> getSysApps() {
        return sysApps;
    }

    public void setSysApps(List<UpdateApp> sysApps) {
        this.sysApps = sysApps;
    }
}
