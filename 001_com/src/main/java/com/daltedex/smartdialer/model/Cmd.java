package com.daltedex.smartdialer.model;

/**
 * One call into the native number engine, run by TEngine.executeCmd under its lock.
 */
public abstract class Cmd {
    public abstract String getId();

    public abstract void execute();
}
