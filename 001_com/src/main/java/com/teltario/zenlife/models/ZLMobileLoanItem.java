package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLMobileLoanItem implements Serializable {

    private String path;
    private String url;

    public String getPath() {
        return path;
    }

    public String getUrl() {
        return url;
    }
}
