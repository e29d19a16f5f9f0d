package com.daltedex.smartdialer.model;

public class NativeGetAttrCmd extends Cmd {

    private final long mHandle;
    private final boolean mX64;
    private final int mCategory;
    private String mResult;

    public NativeGetAttrCmd(int handle, int category) {
        mHandle = handle;
        mX64 = false;
        mCategory = category;
    }

    public NativeGetAttrCmd(long handle, int category) {
        mHandle = handle;
        mX64 = true;
        mCategory = category;
    }

    public void execute() {
        mResult = mX64 ? TEngine.nativeGetAttrX64(mHandle, mCategory) : TEngine.nativeGetAttr((int) mHandle, mCategory);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetAttrCmd";
    }
}
