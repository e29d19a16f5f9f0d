package com.daltedex.smartdialer.yellowpage.callerid;

/**
 * The offline caller id that the native engine finds for a number in the yellow-page data.
 */
public class YellowPageCallerIdResult {
    public String name;
    public String classify;
    public String logoId;

    public YellowPageCallerIdResult(String name, String classify, String logoId) {
        this.name = name;
        this.classify = classify;
        this.logoId = logoId;
    }
}
