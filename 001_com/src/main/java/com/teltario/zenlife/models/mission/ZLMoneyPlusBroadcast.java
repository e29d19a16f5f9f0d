package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLMoneyPlusBroadcast implements Serializable {

    private String context;
    private String mobile;
    private String point;

    public String getContext() {
        return context;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPoint() {
        return point;
    }
}
