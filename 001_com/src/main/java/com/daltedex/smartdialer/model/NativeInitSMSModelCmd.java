package com.daltedex.smartdialer.model;

public class NativeInitSMSModelCmd extends Cmd {

    private final FileInfo mModelFile;
    private boolean mResult;

    public NativeInitSMSModelCmd(FileInfo smsModelFile) {
        mModelFile = smsModelFile;
    }

    public void execute() {
        mResult = TEngine.nativeInitSMSModel(mModelFile);
    }

    public boolean getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeInitSMSModelCmd";
    }
}
