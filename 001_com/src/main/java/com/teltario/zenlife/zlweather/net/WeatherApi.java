/*
 * Makes blocking HTTP GET requests for current conditions, air quality, daily forecasts and city
 * search, and returns each raw response body as a string for WeatherParser to read. Each method
 * returns null unless the user has agreed to the prompt, the network is reported available and the
 * server answers 200. Failures to connect are thrown as IOException. Every base address passes
 * through ServerSetting.url before the location or query is appended. Because the calls block,
 * they have to run off Android's main thread.
 */
package com.teltario.zenlife.zlweather.net;

import android.util.Log;

import com.teltario.zenlife.ZLController;
import will.utils.NetworkUtils2;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WeatherApi {
	/**
	 * The location key becomes a path segment; key "123" yields ".../v1/123.json?...".
	 * parseWidgetEntities reads the body as a JSON array.
	 */
	public static String fetchCurrentConditions(String woeid) throws IOException {
		String content = null;
		if (ZLController.isAgreedPrompt()) {
			if (NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
				String path = com.teltario.ServerSetting.url("http://api.accuweather.com/currentconditions/v1/") + woeid
						+ ".json?apikey=YOUR_ACCUWEATHER_API_KEY&language=zh&details=true&partner=YOUR_PARTNER_ID";
				// Leave the API key out of the log
				System.out.println("wenduwendu:url:" + path.substring(0, path.indexOf("apikey")));
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// The 5000 ms limit applies to setting up the connection.
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				// Asking for the response code sends the request; any status other than 200 leaves
				// content null.
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					content = StreamReader.readStream(is);
				}
			}
		}
		return content;
	}

	/**
	 * The city text is appended without URL encoding, so callers must pass text that is already
	 * valid in a query string. parseSinaPm reads the body.
	 */
	public static String fetchAirQuality(String city) throws IOException {
		String content = null;
		if (ZLController.isAgreedPrompt()) {
			if (NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
				String path = com.teltario.ServerSetting.url("http://platform.sina.com.cn/weather/get_air?app_key=YOUR_SINA_APP_KEY&city=+") + city;
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					content = StreamReader.readStream(is);
				}
			}
		}
		return content;
	}

	/**
	 * Asks for daily forecasts in metric units; parseNextDays takes its DailyForecasts array.
	 */
	public static String fetchDailyForecasts(String woeid) throws IOException {
		String content = null;
		if (ZLController.isAgreedPrompt()) {
			if (NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
				String path = com.teltario.ServerSetting.url("http://api.accuweather.com/forecasts/v1/daily/10day/") + woeid
						+ "?apikey=YOUR_ACCUWEATHER_API_KEY&metric=true&language=zh&details=true&partner=YOUR_PARTNER_ID";
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					content = StreamReader.readStream(is);
				}
			}
		}
		return content;
	}

	/**
	 * The query is appended without encoding. parseCities turns the returned array into City
	 * objects for CityListAdapter.
	 */
	public static String searchCities(String city) throws IOException {
		String content = null;
		if (ZLController.isAgreedPrompt()) {
			if (NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
				String path = com.teltario.ServerSetting.url("http://api.accuweather.com/locations/v1/cities/autocomplete.json?q=") + city
						+ "&apikey=YOUR_ACCUWEATHER_API_KEY&metric=true&language=zh";
				// Leave the API key out of the log
				Log.i("xcz", "" + path.substring(0, path.indexOf("apikey")));
				URL url = new URL(path);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					content = StreamReader.readStream(is);
				}
			}
		}
		return content;
	}
}
