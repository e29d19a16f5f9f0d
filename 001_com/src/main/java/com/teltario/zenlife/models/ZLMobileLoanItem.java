package com.teltario.zenlife.models;

public class ZLMobileLoanItem {

    private int path;
    private int url;

    public int getPath() {
        return path;
    }

    public int getUrl() {
        return url;
    }
}
