package com.daltedex.smartdialer.model;

public class NativeShouldBlockSMSCmd extends Cmd {

    private final String mContent;
    private int mResult;

    public NativeShouldBlockSMSCmd(String content) {
        mContent = content;
    }

    public void execute() {
        mResult = TEngine.nativeShouldBlockSMS(mContent);
    }

    public int getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeShouldBlockSMSCmd";
    }
}
