package com.teltario.zenlife.models;

import java.io.Serializable;

public class AdBannerItem implements Serializable {

    private Integer redirectType;
    private boolean url;
    private String imagePath;
    private int needLogin;

    public Integer getRedirectType() {
        return redirectType;
    }

    public boolean getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getNeedLogin() {
        return needLogin;
    }
}
