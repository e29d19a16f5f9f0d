package com.daltedex.smartdialer_oem_module.sdk.element;

/**
 * A city whose yellow-page data can be had: id, name and data size (KiB).
 */
public class CityInfo {
    private final String mId;
    private final String mName;
    private final int mSize;

    public CityInfo(String id, String name, int size) {
        mId = id;
        mName = name;
        mSize = size;
    }

    public String getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public int getSize() {
        return mSize;
    }
}
