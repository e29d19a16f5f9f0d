package com.teltario.zenlife.models.mission;

public class ZLMissionCenterBanner {

    private int imageUrl;
    private int redirectUrl;

    public int getImageUrl() {
        return imageUrl;
    }

    public int getRedirectUrl() {
        return redirectUrl;
    }
}
