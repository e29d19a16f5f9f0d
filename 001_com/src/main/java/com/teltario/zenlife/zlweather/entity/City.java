package com.teltario.zenlife.zlweather.entity;

public class City {

    private String cityName;
    private String area;
    private String key;

    public String getCityName() {
        return cityName;
    }

    public String getArea() {
        return area;
    }

    public String getKey() {
        return key;
    }
}
