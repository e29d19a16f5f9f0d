package com.daltedex.smartdialer.model;

public class NativeGetFormattedCmd extends Cmd {

    private final long mHandle;
    private final boolean mX64;
    private final int mFlag;
    private String mResult;

    public NativeGetFormattedCmd(int handle, int countrycodeFlag) {
        mHandle = handle;
        mX64 = false;
        mFlag = countrycodeFlag;
    }

    public NativeGetFormattedCmd(long handle, int countrycodeFlag) {
        mHandle = handle;
        mX64 = true;
        mFlag = countrycodeFlag;
    }

    public void execute() {
        mResult = mX64 ? TEngine.nativeGetFormattedX64(mHandle, mFlag) : TEngine.nativeGetFormatted((int) mHandle, mFlag);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetFormattedCmd";
    }
}
