package com.teltario.zenlife.models.weather;

import java.io.Serializable;

public class CurrentWeather implements Serializable {

    private int WeatherIcon;
    private String WeatherText;
    private Temperature Temperature;

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public String getWeatherText() {
        return WeatherText;
    }

    public Temperature getTemperature() {
        return Temperature;
    }
}
