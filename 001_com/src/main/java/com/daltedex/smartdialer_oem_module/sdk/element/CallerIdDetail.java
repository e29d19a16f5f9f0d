package com.daltedex.smartdialer_oem_module.sdk.element;

/**
 * A caller's identity for calls and the call log: name, address, attribute (region or tag),
 * id, type (classify), rate, tags and images (JSON text), and whether the user marked it.
 */
public class CallerIdDetail {
    protected String mNumber;
    protected String mName;
    protected String mAddress;
    protected String mAttr;
    protected String mId;
    protected String mClassify;
    protected String mRate;
    protected String[] mTags;
    protected String mImage;
    protected boolean mMarked;

    public CallerIdDetail(String number, String name, String address, String attr, String id,
                          String classify, String rate, String[] tags, String image, boolean marked) {
        mNumber = number;
        mName = name;
        mAddress = address;
        mAttr = attr;
        mId = id;
        mClassify = classify;
        mRate = rate;
        mTags = tags;
        mImage = image;
        mMarked = marked;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getAttr() {
        return mAttr;
    }

    public String getId() {
        return mId;
    }

    public String getClassify() {
        return mClassify;
    }

    public String getRate() {
        return mRate;
    }

    public String[] getTags() {
        return mTags;
    }

    public String getImage() {
        return mImage;
    }

    public boolean isMarked() {
        return mMarked;
    }
}
