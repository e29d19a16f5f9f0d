package com.daltedex.smartdialer.model;

public class NativeInitCmd extends Cmd {

    private boolean mResult;

    public void execute() {
        TEngine.nativeRegisterClass();
        mResult = TEngine.nativeInit();
    }

    public boolean getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeInitCmd";
    }
}
