package com.daltedex.smartdialer.model;

public class NativeCloseYellowPageFileCmd extends Cmd {

    private final int mHandle;

    public NativeCloseYellowPageFileCmd(int handle) {
        mHandle = handle;
    }

    public void execute() {
        TEngine.closeYellowPageFile(mHandle);
    }

    public String getId() {
        return "NativeCloseYellowPageFileCmd";
    }
}
