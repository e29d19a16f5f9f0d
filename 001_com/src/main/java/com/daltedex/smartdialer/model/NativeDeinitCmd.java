package com.daltedex.smartdialer.model;

public class NativeDeinitCmd extends Cmd {

    private boolean mResult;

    public void execute() {
        TEngine.nativeDeinitAttr();
        mResult = TEngine.nativeDeinit();
    }

    public boolean getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeDeinitCmd";
    }
}
