package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideBanner implements Serializable {

    private boolean redirectUrl;
    private String imageUrl;

    public boolean getRedirectUrl() {
        return redirectUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
