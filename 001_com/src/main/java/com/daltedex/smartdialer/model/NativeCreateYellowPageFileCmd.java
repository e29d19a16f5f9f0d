package com.daltedex.smartdialer.model;

public class NativeCreateYellowPageFileCmd extends Cmd {

    private final FileInfo[] mInfos;
    private final int mBlackListFlag;
    private int mResult = -1;

    public NativeCreateYellowPageFileCmd(FileInfo[] infos, int blackListFlag) {
        mInfos = infos;
        mBlackListFlag = blackListFlag;
    }

    public void execute() {
        mResult = TEngine.createYellowPageFile(mInfos, mBlackListFlag);
    }

    public int getResult() {
        return mResult;
    }

    public String getId() {
        return "NativeCreateYellowPageFileCmd";
    }
}
