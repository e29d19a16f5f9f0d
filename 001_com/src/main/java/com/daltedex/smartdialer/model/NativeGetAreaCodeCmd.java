package com.daltedex.smartdialer.model;

public class NativeGetAreaCodeCmd extends Cmd {

    private final long mHandle;
    private final boolean mX64;
    private String mResult;

    public NativeGetAreaCodeCmd(int handle) {
        mHandle = handle;
        mX64 = false;
    }

    public NativeGetAreaCodeCmd(long handle) {
        mHandle = handle;
        mX64 = true;
    }

    public void execute() {
        mResult = mX64 ? TEngine.nativeGetAreaCodeX64(mHandle) : TEngine.nativeGetAreaCode((int) mHandle);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetAreaCodeCmd";
    }
}
