package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideSubItem implements Serializable {

    private String url;
    private String article;

    public String getUrl() {
        return url;
    }

    public String getArticle() {
        return article;
    }
}
