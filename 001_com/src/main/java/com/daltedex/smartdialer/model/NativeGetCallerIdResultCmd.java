package com.daltedex.smartdialer.model;

import com.daltedex.smartdialer.yellowpage.callerid.YellowPageCallerIdResult;

public class NativeGetCallerIdResultCmd extends Cmd {

    private final String mNumber;
    private YellowPageCallerIdResult mResult;

    public NativeGetCallerIdResultCmd(String number) {
        mNumber = number;
    }

    public void execute() {
        mResult = TEngine.nativeGetCallerIdResult(mNumber);
    }

    public YellowPageCallerIdResult getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetCallerIdResultCmd";
    }
}
