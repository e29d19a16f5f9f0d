package com.daltedex.smartdialer.model;

public class NativeGetNetworkAreaCodeCmd extends Cmd {

    private String mResult;

    /** The network side of the options (isParamUTF8 false, as NativeSetNetowrkOperatorCmd sets it). */
    public void execute() {
        mResult = TEngine.nativeGetOption(false, TEngine.OPTION_AREACODE, 0);
    }

    public String getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeGetNetworkAreaCodeCmd";
    }
}
