package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLCheckinMissionDetail implements Serializable {

    private int point;

    public int getPoint() {
        return point;
    }
}
