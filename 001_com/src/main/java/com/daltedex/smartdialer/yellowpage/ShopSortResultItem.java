package com.daltedex.smartdialer.yellowpage;

/**
 * A shop and its distance, as the native engine sorts them (TEngine.nativeSortShops).
 */
public class ShopSortResultItem {
    public long id;
    public double distance;
}
