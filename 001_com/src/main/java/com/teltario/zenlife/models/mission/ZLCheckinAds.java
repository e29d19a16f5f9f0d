package com.teltario.zenlife.models.mission;

public class ZLCheckinAds {

    private String imageUrl;
    private boolean redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getRedirectUrl() {
        return redirectUrl;
    }
}
