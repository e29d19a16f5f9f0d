/*
 * Plain weather forecast model holding one Headline and a list of daily Forecast entries; it has
 * only getters and setters, so both stay null until set.
 */
package com.teltario.zenlife.models.weather;

import java.util.List;

public class ForecastWeather {

    private Headline Headline;
    private List<Forecast> DailyForecasts;


    public Headline getHeadline() {
        return Headline;
    }

    public void setHeadline(Headline headline) {
        Headline = headline;
    }

    public List<Forecast> getDailyForecasts() {
        return DailyForecasts;
    }

    public void setDailyForecasts(List<Forecast> dailyForecasts) {
        DailyForecasts = dailyForecasts;
    }
}
