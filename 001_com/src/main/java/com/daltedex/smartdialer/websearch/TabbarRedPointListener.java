package com.daltedex.smartdialer.websearch;

/**
 * Told when a pushed message asks for a red point on the yellow-page tab.
 */
public interface TabbarRedPointListener {
    void onRedPointReceive(boolean forever, String forWhat);
}
