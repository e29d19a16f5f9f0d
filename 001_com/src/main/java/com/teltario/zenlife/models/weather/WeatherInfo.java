package com.teltario.zenlife.models.weather;

import java.io.Serializable;

/**
 * Current conditions, the daily forecasts and the air quality text, as the weather fetcher
 * gathers them.
 */
public class WeatherInfo implements Serializable {

    private CurrentWeather currentWeather;
    private ForecastWeather forecastWeather;
    private String airCondition;

    public CurrentWeather getCurrentWeather() {
        return currentWeather;
    }

    public void setCurrentWeather(CurrentWeather currentWeather) {
        this.currentWeather = currentWeather;
    }

    public ForecastWeather getForecastWeather() {
        return forecastWeather;
    }

    public void setForecastWeather(ForecastWeather forecastWeather) {
        this.forecastWeather = forecastWeather;
    }

    public String getAirCondition() {
        return airCondition;
    }

    public void setAirCondition(String airCondition) {
        this.airCondition = airCondition;
    }
}
