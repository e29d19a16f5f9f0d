package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMoneyPlusModule implements Serializable {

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
