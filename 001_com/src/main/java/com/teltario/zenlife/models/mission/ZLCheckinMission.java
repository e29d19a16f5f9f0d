package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinMission implements Serializable {

    private int period;
    private int extra;

    public int getPeriod() {
        return period;
    }

    public int getExtra() {
        return extra;
    }
}
