package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLPointRecord implements Serializable {

    private int action;
    private long createTime;
    private int points;

    public int getAction() {
        return action;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getPoints() {
        return points;
    }
}
