package com.teltario.zenlife.zlweather.entity;

import java.io.Serializable;

/**
 * One day of the forecast: its date, icon number and text, and the temperature range.
 */
public class NextDaysEntity implements Serializable {

    private String date;
    private int icon;
    private String quality;
    private int minTemperature;
    private int maxTemperature;

    public NextDaysEntity(String date, int icon, String quality, int minTemperature, int maxTemperature) {
        this.date = date;
        this.icon = icon;
        this.quality = quality;
        this.minTemperature = minTemperature;
        this.maxTemperature = maxTemperature;
    }

    public String getDate() {
        return date;
    }

    public int getIcon() {
        return icon;
    }

    public String getQuality() {
        return quality;
    }

    public int getMinTemperature() {
        return minTemperature;
    }

    public int getMaxTemperature() {
        return maxTemperature;
    }
}
