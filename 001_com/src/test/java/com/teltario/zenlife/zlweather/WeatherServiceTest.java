package com.teltario.zenlife.zlweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.teltario.ServerSetting;
import com.teltario.zenlife.zlweather.entity.City;
import com.teltario.zenlife.zlweather.entity.NextDaysEntity;
import com.teltario.zenlife.zlweather.entity.SinaPm;
import com.teltario.zenlife.zlweather.net.StreamReader;
import com.teltario.zenlife.zlweather.parser.WeatherParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import stubs.server.ReplacementServer;

/** The weather screens' answers, read from the weather host and parsed as the app parses them. */
@RunWith(RobolectricTestRunner.class)
public class WeatherServiceTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ReplacementServer.start();
    }

    @AfterClass
    public static void stopServer() {
        ReplacementServer.stop();
    }

    private static String get(String address) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(ServerSetting.url(address)).openConnection();
        try {
            return c.getResponseCode() == 200 ? StreamReader.readStream(c.getInputStream()) : null;
        } finally {
            c.disconnect();
        }
    }

    @Test
    public void citySearchThenForecastAndAirOfTheFoundCity() throws Exception {
        List<City> cities = WeatherParser.parseCities(get("http://api.accuweather.com/locations/v1/cities/autocomplete.json?q="
                + URLEncoder.encode("上", "UTF-8")));
        assertEquals(2, cities.size());
        City shanghai = cities.get(0);
        assertEquals("上海", shanghai.getCityName());
        assertEquals("上海市", shanghai.getArea());

        List<NextDaysEntity> days = WeatherParser.parseNextDays(get("http://api.accuweather.com/forecasts/v1/daily/10day/" + shanghai.getKey()));
        assertEquals(5, days.size());
        assertEquals(12, days.get(0).getIcon());
        assertEquals(15, days.get(0).getMinTemperature());
        assertEquals(19, days.get(0).getMaxTemperature());

        SinaPm pm = WeatherParser.parseSinaPm(get("http://platform.sina.com.cn/weather/get_air?city=+"
                + URLEncoder.encode("上海", "UTF-8")));
        assertEquals("优", pm.getQuality());
        assertEquals("35", pm.getAqi());

        assertTrue(WeatherParser.parseCities(get("http://api.accuweather.com/locations/v1/cities/autocomplete.json?q=X")).isEmpty());
    }
}
