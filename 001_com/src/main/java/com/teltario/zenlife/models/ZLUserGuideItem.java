package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideItem implements Serializable {

    private int id;
    private String title;
    private int type;
    private String iconUrl;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
