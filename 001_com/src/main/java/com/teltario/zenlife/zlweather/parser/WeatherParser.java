/*
 * Turns the raw JSON strings from WeatherApi into entities: current conditions into WidgetEntity
 * lists, the air-quality reply into a SinaPm, daily forecasts into NextDaysEntity lists and search
 * results into City lists. Each method parses with org.json and catches JSONException, printing it
 * and returning whatever it had built before the error. Results are also held in static fields, so
 * the next call of the same method replaces them, and calls on different threads share them.
 */
package com.teltario.zenlife.zlweather.parser;

import com.teltario.zenlife.zlweather.entity.City;
import com.teltario.zenlife.zlweather.entity.Metric;
import com.teltario.zenlife.zlweather.entity.NextDaysEntity;
import com.teltario.zenlife.zlweather.entity.SinaPm;
import com.teltario.zenlife.zlweather.entity.WidgetEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WeatherParser {
	private static List<WidgetEntity> widgetEntities;
	private static List<SinaPm> sinaPms;
	private static List<NextDaysEntity> nextDays;
	private static List<City> cities;
	private static SinaPm sinaPm;

	public static List<WidgetEntity> parseWidgetEntities(String jsonString) {
		widgetEntities = new ArrayList<WidgetEntity>();
		try {
			// Malformed input gives an empty list; a missing key in item n keeps the items before
			// n.
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String fTime = jsonObject.getString("LocalObservationDateTime");
				String weatherSec = jsonObject.getString("WeatherText");
				Integer weatherIcon = jsonObject.getInt("WeatherIcon");

				// getInt truncates decimals, so a Value of 21.7 is stored as 21.
				Integer wendu = jsonObject.getJSONObject("Temperature").getJSONObject("Metric").getInt("Value");
				System.out.println("webdu:wendu:" + wendu);
				Metric metric = new Metric(wendu);
				WidgetEntity widgetEntity = new WidgetEntity(weatherSec, fTime, weatherIcon, metric);
				widgetEntities.add(widgetEntity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return widgetEntities;
	}

	public static SinaPm parseSinaPm(String jsonStrings) {
		try {
			// If parsing throws, the return value is whatever an earlier call left in the static
			// field, or null if no call succeeded.
			JSONObject sinaPmObject = new JSONObject(jsonStrings).getJSONObject("result").getJSONObject("data");
			// isNull is true both for a missing description and for a JSON null.
			if (sinaPmObject.isNull("description")) {
				sinaPm = new SinaPm("0", "0", "0", null);
			} else {
				String quality = sinaPmObject.getString("description");
				String aqi = sinaPmObject.getString("aqi");
				String pm25 = sinaPmObject.getString("pm25");
				String pm10 = sinaPmObject.getString("pm10");
				sinaPm = new SinaPm(pm25, pm10, quality, aqi);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sinaPm;
	}

	public static List<NextDaysEntity> parseNextDays(String str) {
		nextDays = new ArrayList<NextDaysEntity>();
		try {
			JSONObject daJSONObject = new JSONObject(str);
			JSONArray datasArray = daJSONObject.getJSONArray("DailyForecasts");
			// Exactly the first five days are read; if the array has fewer than five,
			// getJSONObject throws and the list keeps the days already read.
			for (int i = 0; i < 5; i++) {
				JSONObject daJSObject = datasArray.getJSONObject(i);
				String date = daJSObject.getString("Date");
				JSONObject temperJSObject = daJSObject.getJSONObject("Temperature");
				int minTem = temperJSObject.getJSONObject("Minimum").getInt("Value");
				// As with the current temperature, getInt truncates decimals: 18.9 becomes 18.
				int maxTem = temperJSObject.getJSONObject("Maximum").getInt("Value");
				JSONObject dayJSObject = daJSObject.getJSONObject("Day");
				int icon = dayJSObject.getInt("Icon");
				String quality = dayJSObject.getString("IconPhrase");
				NextDaysEntity nextDaysEntity = new NextDaysEntity(date,
						icon, quality, minTem, maxTem);
				nextDays.add(nextDaysEntity);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return nextDays;
	}

	public static List<City> parseCities(String jsonString) {
		cities = new ArrayList<City>();
		try {
			JSONArray jsonArray = new JSONArray(jsonString);
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				String key = jsonObject.getString("Key");
				String localizedName = jsonObject.getString("LocalizedName");
				String areaName = jsonObject.getJSONObject("AdministrativeArea").getString("LocalizedName");
				// City takes the name, then the area, then the key.
				City city = new City(localizedName, areaName,key);
				cities.add(city);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return cities;
	}
}
