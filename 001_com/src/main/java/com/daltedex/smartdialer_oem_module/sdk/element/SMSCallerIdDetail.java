package com.daltedex.smartdialer_oem_module.sdk.element;

/**
 * Who sent a message: the sender's number, the name and tags found for it and its logo.
 */
public class SMSCallerIdDetail {
    private final String mNumber;
    private final String mName;
    private final String[] mTags;
    private final String mLogoName;
    private final String mLogoPath;

    public SMSCallerIdDetail(String number, String name, String[] tags, String logoName, String logoPath) {
        mNumber = number;
        mName = name;
        mTags = tags;
        mLogoName = logoName;
        mLogoPath = logoPath;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getName() {
        return mName;
    }

    public String[] getTags() {
        return mTags;
    }

    public String getLogoName() {
        return mLogoName;
    }

    public String getLogoPath() {
        return mLogoPath;
    }
}
