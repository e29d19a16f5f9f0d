package com.teltario.zenlife.models;

import java.io.Serializable;

public class AdBannerItem implements Serializable {

    private String redirectType;
    private boolean url;
    private int imagePath;
    private int needLogin;

    public String getRedirectType() {
        return redirectType;
    }

    public boolean getUrl() {
        return url;
    }

    public int getImagePath() {
        return imagePath;
    }

    public int getNeedLogin() {
        return needLogin;
    }
}
