package com.teltario.zenlife.models;

public class ZLUserGuideItem {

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
