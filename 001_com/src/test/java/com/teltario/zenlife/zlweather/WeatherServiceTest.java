package com.teltario.zenlife.zlweather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.teltario.ServerSetting;
import com.teltario.testing.GeocoderShadow;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.ZenlifeTests;
import com.teltario.zenlife.appwidget.AppWidgetConstants;
import com.teltario.zenlife.appwidget.IntentActivity;
import com.teltario.zenlife.zlweather.entity.City;
import com.teltario.zenlife.zlweather.entity.NextDaysEntity;
import com.teltario.zenlife.zlweather.entity.SinaPm;
import com.teltario.zenlife.zlweather.net.StreamReader;
import com.teltario.zenlife.zlweather.parser.WeatherParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import stubs.server.ReplacementServer;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

/** The weather screens' answers, read from the weather host and parsed as the app parses them; the weather screen, at a first fix and for chosen cities. */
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

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the screen's weather icon is the asset of that name. */
    private static boolean shows(Activity screen, String asset) throws Exception {
        Bitmap shown = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.weatherImg)).getDrawable()).getBitmap();
        try (InputStream in = screen.getAssets().open(asset)) {
            return shown.sameAs(BitmapFactory.decodeStream(in));
        }
    }

    @Test
    @Config(shadows = GeocoderShadow.class)
    public void theFirstFixWithAnAddressFillsTheCityAndItsWeather() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ZLController.init(app);
        ZenlifeTests.freshApp(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        // A new user: no fix yet, nor weather fetched; the device knows its position and its address.
        LocationManager2.getInstance().init(app);
        LocationManager2.getInstance().reset();
        AppState.lastRequestTime = 0;
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(39.92);
        fix.setLongitude(116.46);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea("北京市");
        address.setLocality("北京市");
        address.setSubLocality("朝阳区");
        address.setAddressLine(0, "北京市朝阳区建国路88号");
        GeocoderShadow.setAnswer(Collections.singletonList(address));

        ActivityController<ZLWeatherActivity> opening = Robolectric.buildActivity(ZLWeatherActivity.class).create();
        // Until the weather is fetched, the screen shows its default icon.
        assertTrue(shows(opening.get(), "weatherImg/d0.png"));
        ZLWeatherActivity screen = opening.start().postCreate(null).resume().visible().get();
        ZenlifeTests.await(() -> "晴".equals(text(screen, R.id.weatherTitle)));
        assertEquals("21", text(screen, R.id.degreeTv));
        assertEquals("北京  朝阳区", text(screen, R.id.locationTv));
    }

    @Test
    public void theWeatherScreenShowsTheStoredCityThenTheChosenOnes() throws Exception {
        ZLController.init(RuntimeEnvironment.getApplication());
        ZenlifeTests.freshApp(true);
        ZenlifeTests.network(ConnectivityManager.TYPE_WIFI, "WIFI");
        MyLocation here = LocationManager2.getInstance().getMyLocation();
        here.city = "北京";
        here.district = "朝阳区";
        here.timestamp = System.currentTimeMillis();

        // The main-window widget's weather tap, as IntentActivity handles it.
        Activity tap = Robolectric.buildActivity(IntentActivity.class, new Intent(AppWidgetConstants.WEATHER_DETAIL)).setup().get();
        ZLWeatherActivity screen = Robolectric.buildActivity(ZLWeatherActivity.class, shadowOf(tap).getNextStartedActivity()).setup().get();
        ZenlifeTests.await(() -> "晴".equals(text(screen, R.id.weatherTitle)));
        assertEquals("21", text(screen, R.id.degreeTv));
        assertEquals("北京  朝阳区", text(screen, R.id.locationTv));
        assertTrue(shows(screen, "weatherImg/d1.png"));

        // A city the search finds is stored where the weather fetch reads it, and its weather shown,
        // however old the last fix is.
        here.timestamp = 0;
        ((EditText) screen.findViewById(R.id.citySearchEt)).setText("上");
        ListView found = (ListView) screen.findViewById(R.id.cityLv);
        ZenlifeTests.await(() -> found.getAdapter().getCount() == 2);
        found.performItemClick(null, 0, 0);
        ZenlifeTests.await(() -> "阵雨".equals(text(screen, R.id.weatherTitle)));
        assertEquals("18", text(screen, R.id.degreeTv));
        assertEquals("上海", LocationManager2.getInstance().getMyLocation().city);

        // The grid: the cities the app knows, the stored one first.
        GridView grid = (GridView) screen.findViewById(R.id.cityGv);
        assertEquals("北京", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.gitemText)).getText().toString());
        grid.performItemClick(null, 2, 2);
        ZenlifeTests.await(() -> "多云".equals(text(screen, R.id.weatherTitle)));
        assertEquals("上饶  ", text(screen, R.id.locationTv));
    }
}
