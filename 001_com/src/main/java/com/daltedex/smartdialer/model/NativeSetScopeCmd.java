package com.daltedex.smartdialer.model;

public class NativeSetScopeCmd extends Cmd {

    private final int[] mRange;

    public NativeSetScopeCmd(int[] range) {
        mRange = range;
    }

    public void execute() {
        TEngine.setScope(mRange);
    }

    public String getId() {
        return "NativeSetScopeCmd";
    }
}
