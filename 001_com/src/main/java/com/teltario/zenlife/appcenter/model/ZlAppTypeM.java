package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The group an app is listed under; alias "web" marks cloud apps. A recommend list carries the
 * group's apps and how many of them it shows (num; 0 for the default).
 */
public class ZlAppTypeM implements Serializable {
    private String alias;
    private String name;
    private int outputNo;
    private int num;
    private ArrayList<ZlAppInfo> apps;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOutputNo() {
        return outputNo;
    }

    public void setOutputNo(int outputNo) {
        this.outputNo = outputNo;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public ArrayList<ZlAppInfo> getApps() {
        return apps;
    }

    public void setApps(ArrayList<ZlAppInfo> apps) {
        this.apps = apps;
    }
}
