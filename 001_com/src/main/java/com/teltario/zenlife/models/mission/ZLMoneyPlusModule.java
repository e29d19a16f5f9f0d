package com.teltario.zenlife.models.mission;

public class ZLMoneyPlusModule {

    private String module;
    private String title;
    private String iconUrl;

    public String getModule() {
        return module;
    }

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
