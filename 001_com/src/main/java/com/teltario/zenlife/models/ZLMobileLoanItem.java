package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLMobileLoanItem implements Serializable {

    private String path;
    private int url;

    public String getPath() {
        return path;
    }

    public int getUrl() {
        return url;
    }
}
