package com.daltedex.smartdialer.model;

public class NativeSetRoamingStatusCmd extends Cmd {

    private final boolean mStatus;
    private boolean mResult;

    public NativeSetRoamingStatusCmd(boolean status) {
        mStatus = status;
    }

    public void execute() {
        mResult = TEngine.nativeSetRoamingStatus(mStatus, TEngine.SIM_DEFAULT);
        TEngine.nativeClearCache();
    }

    public boolean getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeSetRoamingStatusCmd";
    }
}
