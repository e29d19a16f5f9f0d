package com.daltedex.smartdialer.yellowpage;

/**
 * A shop's details as the native engine gives them (TEngine.nativeGetShopDetail).
 */
public class ShopDetail {
    public long id;
    public String name;
    public String address;
    public String[] numbers;
}
