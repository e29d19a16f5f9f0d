package com.teltario.zenlife.models.wallpaper;

import java.io.Serializable;

public class ZlWallpaperBannerInfo implements Serializable {

    private String redirectType;
    private String themeName;
    private String imageUrl;
    private String redirectId;
    private String redirectUrl;

    public String getRedirectType() {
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
