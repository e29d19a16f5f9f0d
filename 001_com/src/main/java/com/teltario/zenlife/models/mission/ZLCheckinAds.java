package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinAds implements Serializable {

    private String imageUrl;
    private boolean redirectUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean getRedirectUrl() {
        return redirectUrl;
    }
}
