package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinMission implements Serializable {

    private String period;
    private String extra;

    public String getPeriod() {
        return period;
    }

    public String getExtra() {
        return extra;
    }
}
