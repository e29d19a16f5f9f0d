package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLUserBehaviorConfig implements Serializable {

    private int action;
    private long id;
    private String title;
    private boolean completed;
    private int points;
    private long completeTimes;
    private long maxTimes;

    public int getAction() {
        return action;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public boolean isCompleted() {
        return completed;
    }

    public int getPoints() {
        return points;
    }

    public long getCompleteTimes() {
        return completeTimes;
    }

    public long getMaxTimes() {
        return maxTimes;
    }
}
