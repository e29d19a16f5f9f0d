package com.teltario.zenlife.zlweather;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.ui.ZLWeatherLayout;
import com.teltario.zenlife.zlweather.adapter.CityGridAdapter;
import com.teltario.zenlife.zlweather.adapter.CityListAdapter;
import com.teltario.zenlife.zlweather.entity.City;
import com.teltario.zenlife.zlweather.entity.CityInfo;
import com.teltario.zenlife.zlweather.net.WeatherApi;
import com.teltario.zenlife.zlweather.parser.WeatherParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;

/**
 * The weather screen: the current city's weather (the stored one, then the one fetched for the
 * stored city), and another city chosen from the grid of the cities whose weather ids the app
 * knows (assets/zlweather/cities.json, "name_id", the stored city first) or from a city search.
 * The chosen city becomes the location's city, where the weather fetch reads it, and its weather
 * is fetched.
 */
public class ZLWeatherActivity extends Activity {
	private ZLWeatherLayout weatherLayout;
	private final List<City> found = new ArrayList<City>();
	private CityListAdapter listAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zlweather_activity);
		weatherLayout = (ZLWeatherLayout) findViewById(R.id.weatherLayout);

		final List<CityInfo> cities = knownCities();
		CityGridAdapter gridAdapter = new CityGridAdapter(this);
		gridAdapter.setCityInfos(cities);
		GridView grid = (GridView) findViewById(R.id.cityGv);
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choose(cities.get(position).getName().split("_")[0]);
			}
		});

		listAdapter = new CityListAdapter(this, found);
		ListView list = (ListView) findViewById(R.id.cityLv);
		list.setAdapter(listAdapter);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				choose(found.get(position).getCityName());
			}
		});

		((EditText) findViewById(R.id.citySearchEt)).addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				search(s.toString().trim());
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		weatherLayout.startRefresh(null);
		weatherLayout.refreshIfVisible();
	}

	@Override
	protected void onPause() {
		weatherLayout.stopRefresh();
		super.onPause();
	}

	/** The known cities, the stored city first; their ids also go to the weather fetch's table. */
	private List<CityInfo> knownCities() {
		List<CityInfo> cities = new ArrayList<CityInfo>();
		try (InputStreamReader in = new InputStreamReader(getAssets().open("zlweather/cities.json"), "UTF-8")) {
			cities = new Gson().fromJson(in, new TypeToken<List<CityInfo>>() {
			}.getType());
		} catch (IOException e) {
			e.printStackTrace();
		}
		String current = LocationManager2.getInstance().getMyLocation().city;
		for (int i = 0; i < cities.size(); i++) {
			String[] nameId = cities.get(i).getName().split("_");
			AppState.cityCodeMap.put(nameId[0], nameId[1]);
			if (nameId[0].equals(current)) {
				cities.add(0, cities.remove(i));
			}
		}
		return cities;
	}

	/** Lists the cities the city search finds for the text; an empty text lists none. */
	private void search(final String text) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				String json = null;
				try {
					json = text.length() == 0 ? null : WeatherApi.searchCities(URLEncoder.encode(text, "UTF-8"));
				} catch (IOException e) {
					e.printStackTrace();
				}
				final List<City> cities = json == null ? new ArrayList<City>() : WeatherParser.parseCities(json);
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						found.clear();
						found.addAll(cities);
						listAdapter.notifyDataSetChanged();
					}
				});
			}
		}, "CitySearch").start();
	}

	/** Stores the city as the location's (kept as a fresh fix is kept, with no district) and fetches its weather. */
	private void choose(String city) {
		MyLocation location = LocationManager2.getInstance().getMyLocation();
		location.city = city;
		location.district = "";
		location.timestamp = System.currentTimeMillis();
		ZenLifeDatabase.saveCache("mylocation", null, new Gson().toJson(location), System.currentTimeMillis());
		weatherLayout.requestWeather(true);
	}
}
