package com.teltario.zenlife.models;

import java.io.Serializable;

/**
 * The weather of a city as the weather service's "sk" (current) and "cityinfo" (the day's range
 * and picture) answers give it; the two halves are merged into one.
 */
public class WeatherInfo implements Serializable {

    private String city;
    private String cityid;
    private String temp;
    private String temp1;
    private String temp2;
    private String weather;
    private String img1;
    private String img2;

    public String getTemp() {
        return temp;
    }

    public String getWeather() {
        return weather;
    }

    public String getImg1() {
        return img1;
    }

    /** This answer's values, with the other's filling what this one lacks. */
    public WeatherInfo merge(WeatherInfo other) {
        if (other == null) return this;
        if (city == null) city = other.city;
        if (cityid == null) cityid = other.cityid;
        if (temp == null) temp = other.temp;
        if (temp1 == null) temp1 = other.temp1;
        if (temp2 == null) temp2 = other.temp2;
        if (weather == null) weather = other.weather;
        if (img1 == null) img1 = other.img1;
        if (img2 == null) img2 = other.img2;
        return this;
    }
}
