package com.daltedex.phoneservice;

/**
 * A promotion attached to a caller-id result.
 */
public abstract class AbsPromotionInfo {
    public abstract String getTitle();
    public abstract CTUrl getNavigationUrl();
}
