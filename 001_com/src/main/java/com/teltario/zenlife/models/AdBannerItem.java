package com.teltario.zenlife.models;

import java.io.Serializable;

public class AdBannerItem implements Serializable {

    private Integer redirectType;
    private String url;
    private String imagePath;
    private boolean needLogin;

    public Integer getRedirectType() {
        return redirectType;
    }

    public String getUrl() {
        return url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean getNeedLogin() {
        return needLogin;
    }
}
