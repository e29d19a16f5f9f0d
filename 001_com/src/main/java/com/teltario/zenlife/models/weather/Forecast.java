package com.teltario.zenlife.models.weather;

import java.io.Serializable;

public class Forecast implements Serializable {

    /** The day's half of a forecast: its icon number and short text. */
    public static class Day {
        public int Icon;
        public String ShortPhrase;

        /** Rain, snow, ice and storms: icon numbers 12 to 29. */
        public boolean isBadWeather() {
            return Icon >= 12 && Icon <= 29;
        }
    }

    private String Date;
    private Temperature Temperature;
    private Day Day;
    private String MobileLink;

    public String getDate() {
        return Date;
    }

    public Temperature getTemperature() {
        return Temperature;
    }

    public Day getDay() {
        return Day;
    }

    public String getMobileLink() {
        return MobileLink;
    }
}
