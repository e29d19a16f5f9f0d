package com.teltario.zenlife.zlweather.entity;

import java.io.Serializable;

public class City implements Serializable {

    private String cityName;
    private String area;
    private String key;

    public City(String cityName, String area, String key) {
        this.cityName = cityName;
        this.area = area;
        this.key = key;
    }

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
