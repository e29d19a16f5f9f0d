package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLUserPropertyRecord4Client implements Serializable {

    private String group;
    private String title;
    private String date;
    private String points;

    public String getGroup() {
        return group;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getPoints() {
        return points;
    }
}
