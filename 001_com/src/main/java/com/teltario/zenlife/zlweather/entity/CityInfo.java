package com.teltario.zenlife.zlweather.entity;

public class CityInfo {

    private String name;

    public String getName() {
        return name;
    }
}
