package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideBanner implements Serializable {

    private String redirectUrl;
    private String imageUrl;

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
