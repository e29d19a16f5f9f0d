package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLMobileLoanItem implements Serializable {

    private int path;
    private int url;

    public int getPath() {
        return path;
    }

    public int getUrl() {
        return url;
    }
}
