package com.teltario.zenlife.utils.weather;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.teltario.zenlife.models.weather.CurrentWeather;
import com.teltario.zenlife.models.weather.ForecastWeather;
import com.teltario.zenlife.models.weather.WeatherInfo;
import com.teltario.zenlife.zlweather.entity.City;
import com.teltario.zenlife.zlweather.entity.SinaPm;
import com.teltario.zenlife.zlweather.net.WeatherApi;
import com.teltario.zenlife.zlweather.parser.WeatherParser;

import org.json.JSONArray;

import java.net.URLEncoder;
import java.util.List;

import will.utils.location.LocationManager2;

/**
 * Fetches the weather of the city the device is in: the city's key from the city search, then
 * its current conditions, daily forecasts and air quality. The listener hears on the main thread.
 */
public class WeatherFetcher {

    public static void fetchLocation(final WeatherListener listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        listener.onLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                final WeatherInfo info = fetch(LocationManager2.getInstance().getMyLocation().city);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (info != null) listener.onSuccess(info);
                        else listener.onError();
                    }
                });
            }
        }, "WeatherFetcher").start();
    }

    /** The weather of that city, or null when any part can't be had. */
    static WeatherInfo fetch(String city) {
        if (city == null || city.length() == 0) return null;
        try {
            String cities = WeatherApi.searchCities(URLEncoder.encode(city, "UTF-8"));
            if (cities == null) return null;
            List<City> found = WeatherParser.parseCities(cities);
            if (found == null || found.isEmpty()) return null;
            String key = found.get(0).getKey();
            String current = WeatherApi.fetchCurrentConditions(key);
            String forecasts = WeatherApi.fetchDailyForecasts(key);
            if (current == null || forecasts == null) return null;
            Gson gson = new Gson();
            WeatherInfo info = new WeatherInfo();
            info.setCurrentWeather(gson.fromJson(new JSONArray(current).getJSONObject(0).toString(), CurrentWeather.class));
            info.setForecastWeather(gson.fromJson(forecasts, ForecastWeather.class));
            String air = WeatherApi.fetchAirQuality(city);
            SinaPm pm = air == null ? null : WeatherParser.parseSinaPm(air);
            if (pm != null) info.setAirCondition(pm.getQuality());
            return info;
        } catch (Exception e) {
            return null;
        }
    }
}
