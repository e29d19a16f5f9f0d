package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMissionCenterBanner implements Serializable {

    private int imageUrl;
    private int redirectUrl;

    public int getImageUrl() {
        return imageUrl;
    }

    public int getRedirectUrl() {
        return redirectUrl;
    }
}
