package com.teltario.zenlife.models.weather;

public class CurrentWeather {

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
