package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMissionCenterBanner implements Serializable {

    private String imageUrl;
    private String redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }
}
