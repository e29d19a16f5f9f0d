package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMissionCenterBanner implements Serializable {

    private String imageUrl;
    private int redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public int getRedirectUrl() {
        return redirectUrl;
    }
}
