package com.daltedex.smartdialer.model;

import com.daltedex.utils.HardwareUtil;

public class NativeCreateCmd extends Cmd {

    private final String mNumber;
    private final boolean mRoaming;
    private int mResult;
    private long mResultX64;

    public NativeCreateCmd(String number, boolean isNumberRoaming) {
        mNumber = number;
        mRoaming = isNumberRoaming;
    }

    /** On a 64-bit x86 device the engine hands out long handles (see TEngine.createX64). */
    public void execute() {
        if (HardwareUtil.getCpuArchitecture().equals("x64")) {
            mResultX64 = TEngine.nativeCreateX64(mNumber, mRoaming);
        } else {
            mResult = TEngine.nativeCreate(mNumber, mRoaming);
            mResultX64 = mResult;
        }
    }

    public int getResult() {
        return mResult;
    }

    public long getResultX64() {
        return mResultX64;
    }

    public String getId() {
        return "NativeCreateCmd";
    }
}
