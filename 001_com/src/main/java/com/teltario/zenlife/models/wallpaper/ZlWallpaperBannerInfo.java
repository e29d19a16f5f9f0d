package com.teltario.zenlife.models.wallpaper;

import java.io.Serializable;

public class ZlWallpaperBannerInfo implements Serializable {

    private Integer redirectType;
    private String themeName;
    private String imageUrl;
    private String redirectId;
    private String redirectUrl;

    public Integer getRedirectType() {
        return redirectType;
    }

    public String getThemeName() {
        return themeName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectId() {
        return redirectId;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
