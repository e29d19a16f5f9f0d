package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLExchangeRecord implements Serializable {

    private boolean expired;
    private int status;
    private ZLExchangeItem goods;
    private String code;
    private Long dealTime;

    public boolean isExpired() {
        return expired;
    }

    public int getStatus() {
        return status;
    }

    public ZLExchangeItem getGoods() {
        return goods;
    }

    public String getCode() {
        return code;
    }

    public Long getDealTime() {
        return dealTime;
    }
}
