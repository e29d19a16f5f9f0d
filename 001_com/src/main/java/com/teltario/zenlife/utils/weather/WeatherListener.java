package com.teltario.zenlife.utils.weather;

import com.teltario.zenlife.models.weather.WeatherInfo;

/**
 * Hears how a weather fetch goes.
 */
public interface WeatherListener {
    void onLoading();

    void onSuccess(WeatherInfo weatherInfo);

    void onError();
}
