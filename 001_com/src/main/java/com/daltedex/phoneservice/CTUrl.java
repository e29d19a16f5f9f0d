package com.daltedex.phoneservice;

/**
 * An address of a yellow-page page, to open with DalteDexPhoneService.launchUrl.
 */
public class CTUrl {
    private final String mUrl;

    public CTUrl(String url) {
        mUrl = url;
    }

    @Override
    public String toString() {
        return mUrl;
    }
}
