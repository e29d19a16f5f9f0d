package com.daltedex.smartdialer.model;

public class NativeGetSMSCallerIdResultCmd extends Cmd {

    private final String mNumber;
    private String mResult;

    public NativeGetSMSCallerIdResultCmd(String number) {
        mNumber = number;
    }

    public void execute() {
        mResult = TEngine.nativeGetSMSCallerIdResult(mNumber);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetSMSCallerIdResultCmd";
    }
}
