package com.teltario.zenlife.appcenter.model;

import java.util.ArrayList;

/**
 * The device and its installed apps as sent to the update check; both app lists start empty.
 */
public class Data extends UpdateData {
    private String model;
    private int sdkVersion;
    private String resolution;

    public Data() {
        userApps = new ArrayList<UpdateApp>();
        sysApps = new ArrayList<UpdateApp>();
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public int getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(int sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }
}
