package com.teltario.zenlife.utils.weather;

public class WeatherRequester {
}
