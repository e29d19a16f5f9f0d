package com.teltario.zenlife.models;

public class ZLUserGuideBanner {

    private boolean redirectUrl;
    private String imageUrl;

    public boolean getRedirectUrl() {
        return redirectUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
