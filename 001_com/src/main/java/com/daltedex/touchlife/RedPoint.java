package com.daltedex.touchlife;

/**
 * Tells the pages to show their red points again.
 */
public class RedPoint implements ITouchLifeMessage {
    @Override
    public String getModule() {
        return "redpoint";
    }
}
