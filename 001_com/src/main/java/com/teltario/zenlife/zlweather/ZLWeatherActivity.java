package com.teltario.zenlife.zlweather;

public class ZLWeatherActivity extends android.app.Activity {
}
