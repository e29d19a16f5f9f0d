package com.teltario.zenlife.appcenter.model;

import java.io.Serializable;

/**
 * One image of an app: type "icon" or "screenshot", with its size and address.
 */
public class ZlAppIcon implements Serializable {
    private String type;
    private String size;
    private String url;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
