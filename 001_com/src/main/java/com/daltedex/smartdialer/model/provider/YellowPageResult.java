package com.daltedex.smartdialer.model.provider;

/**
 * A yellow-page hit of the native engine: a business with its number and category.
 */
public class YellowPageResult implements ISearchResult {
    public final String name;
    public final String number;
    public final String classify;
    public final String address;

    public YellowPageResult(String name, String number, String classify, String address) {
        this.name = name;
        this.number = number;
        this.classify = classify;
        this.address = address;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAlt() {
        return number;
    }
}
