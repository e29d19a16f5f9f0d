package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;

/**
 * The group an app is listed under; alias "web" marks cloud apps.
 */
public class ZlAppTypeM implements Serializable {
    private String alias;
    private String name;
    private int outputNo;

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
}
