package com.jalsavan.analytics.bean;

/**
 * One counted user action.
 */
public class ActionInfo extends BaseInfo {
    private String actCount;
    private String activity;
    private String actName;

    public String getActCount() {
        return actCount;
    }

    public void setActCount(String actCount) {
        this.actCount = actCount;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public String getActName() {
        return actName;
    }

    public void setActName(String actName) {
        this.actName = actName;
    }
}
