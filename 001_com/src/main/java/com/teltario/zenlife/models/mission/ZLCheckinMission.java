package com.teltario.zenlife.models.mission;

public class ZLCheckinMission {

    private String period;
    private String extra;

    public String getPeriod() {
        return period;
    }

    public String getExtra() {
        return extra;
    }
}
