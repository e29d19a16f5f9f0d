package com.daltedex.smartdialer.model;

public class NativeGetSIMAreaCodeCmd extends Cmd {

    private String mResult;

    /** The SIM side of the options (isParamUTF8 true, as NativeSetSIMOperatorCmd sets it). */
    public void execute() {
        mResult = TEngine.nativeGetOption(true, TEngine.OPTION_AREACODE, 0);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetSIMAreaCodeCmd";
    }
}
