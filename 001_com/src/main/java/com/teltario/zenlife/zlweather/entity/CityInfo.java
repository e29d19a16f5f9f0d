package com.teltario.zenlife.zlweather.entity;

import java.io.Serializable;

public class CityInfo implements Serializable {

    private String name;

    public String getName() {
        return name;
    }
}
