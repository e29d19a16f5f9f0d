package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideItem implements Serializable {

    private String id;
    private String title;
    private String type;
    private String iconUrl;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
