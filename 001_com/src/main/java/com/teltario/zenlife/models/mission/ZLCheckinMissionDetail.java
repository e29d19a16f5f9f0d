package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinMissionDetail implements Serializable {

    private String point;

    public String getPoint() {
        return point;
    }
}
