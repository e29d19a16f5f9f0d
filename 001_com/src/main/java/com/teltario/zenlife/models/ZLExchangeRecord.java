package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLExchangeRecord implements Serializable {

    private boolean expired;
    private int status;
    private String goods;
    private String code;
    private String dealTime;

    public boolean isExpired() {
        return expired;
    }

    public int getStatus() {
        return status;
    }

    public String getGoods() {
        return goods;
    }

    public String getCode() {
        return code;
    }

    public String getDealTime() {
        return dealTime;
    }
}
