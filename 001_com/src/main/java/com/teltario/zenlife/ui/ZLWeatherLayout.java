/*
 * Shows a clock, date and weather panel and keeps it current. Construction inflates the layout,
 * binds the views, wires tap handlers and restores the last weather saved under the "weatherInfo"
 * cache key, so something shows before any network result. A Handler loop started by startRefresh
 * redraws the time every two seconds until stopRefresh or cancelRefresh removes it. Weather
 * arrives through requestWeather, whose success callback both draws the result and overwrites the
 * cache that the next construction reads back.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.adapter.SysFuncAdapter;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.WeatherInfo;
import com.teltario.zenlife.utils.SystemUtils2;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;

import will.utils.DateUtils2;
import will.utils.StringUtils2;
import will.utils.location.MyLocation;
import will.utils.location.LocationManager2;

public class ZLWeatherLayout extends FrameLayout {

    /**
     * Created on the constructing thread, so posted refresh tasks run there; the time views are
     * touched from it.
     */
    private final Handler handler = new Handler();
    ImageView weatherImg;
    TextView timeView, dateView, weatherTitleView, degreeView, locationView;
    LinearLayout weatherInfoLayout;
    private Runnable refreshTask;

    public ZLWeatherLayout(Context context) {
        super(context);
        initViews();
    }

    public ZLWeatherLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ZLWeatherLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews();
    }

    private void bindViews() {
        weatherImg = (ImageView) findViewById(R.id.weatherImg);
        timeView = (TextView) findViewById(R.id.timeTv);
        dateView = (TextView) findViewById(R.id.dateTv);
        weatherTitleView = (TextView) findViewById(R.id.weatherTitle);
        degreeView = (TextView) findViewById(R.id.degreeTv);
        locationView = (TextView) findViewById(R.id.locationTv);
        weatherInfoLayout = (LinearLayout) findViewById(R.id.weatherInfoLayout);

        // Placeholder icon until a cached or fresh result supplies a real image name.
        setWeatherImg("d0.png");
    }

    private void initViews() {
        inflate(getContext(), R.layout.zl_weather, this);

        bindViews();

        timeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils2.openClock(getContext());
            }
        });
        dateView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SystemUtils2.openCalendar(getContext());
            }
        });

        weatherInfoLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap always forces a request, unlike refreshIfVisible, which passes false.
                requestWeather(true);

            }
        });
        // The cache holds Gson JSON written by requestWeather; with no entry or empty content the
        // panel keeps its defaults.
        Cache cache = ZenLifeDatabase.getCache("weatherInfo");
        if (cache != null && cache.content != null) {
            WeatherInfo weatherInfo = new Gson().fromJson(cache.content, WeatherInfo.class);
            showWeather(weatherInfo);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void startRefresh(final SysFuncAdapter mSysFuncGvAdapter) {
        updateTime();
        // The null check keeps repeated calls from starting a second loop; a later call only
        // redraws the time once.
        if (refreshTask == null) {
            refreshTask = new Runnable() {
                public void run() {
                    // Drops any copy of this task still queued before queuing the next, so the
                    // loop keeps at most one pending run.
                    handler.removeCallbacks(this);
                    updateTime();
                    if (mSysFuncGvAdapter != null) {
                        mSysFuncGvAdapter.notifyDataSetChanged();
                    }
                    handler.postDelayed(refreshTask, 2000);
                }

            };
            handler.post(refreshTask);
        }

    }

    public void stopRefresh() {
        if (refreshTask != null) {
            handler.removeCallbacks(refreshTask);
            // Clearing the field lets the next startRefresh build and post a new task.
            refreshTask = null;
        }
    }

    private void updateTime() {
        long cur = System.currentTimeMillis();
        timeView.setText(DateUtils2.formatTimestamp(cur, "HH:mm"));
        // The date is padded with spaces before the weekday, whose "E" text has one prefix swapped
        // for another.
        dateView.setText(DateUtils2.formatTimestamp(cur, "M月d日") + "        " + DateUtils2.formatTimestamp(cur, "E").replace("周", "星期"));

    }

    public void cancelRefresh() {
        if (refreshTask != null && handler != null) {
            handler.removeCallbacks(refreshTask);
            refreshTask = null;
        }
    }

    public void showWeather(WeatherInfo weatherInfo) {
        if (weatherInfo != null) {
            MyLocation myLocation = LocationManager2.getInstance().getMyLocation();
            if (myLocation != null && myLocation.city != null) {
                // The location line changes only when a city is known; otherwise the old text
                // stays.
                locationView.setText(myLocation.city + "  " + myLocation.district);
            }


            if (!StringUtils2.isEmpty(weatherInfo.getWeather())) {
                weatherTitleView.setText(weatherInfo.getWeather());
                degreeView.setText(weatherInfo.getTemp());
                // Assets are PNG, so an image name such as "d1.gif" becomes "d1.png" and loads
                // from weatherImg/d1.png.
                setWeatherImg(weatherInfo.getImg1().replace(".gif", ".png"));
            }
        }
    }

    /**
     * Uses a non-forced request, so SystemUtils2 may decide whether a fetch is needed.
     */
    public void refreshIfVisible() {
        if (getVisibility() == View.VISIBLE) {
            requestWeather(false);
        }
    }

    public void requestWeather(boolean isForce) {
        SystemUtils2.requestWeather(new SystemUtils2.WeatherListener() {
            @Override
            public void onWeatherLoaded(WeatherInfo weatherInfo) {
                if (weatherInfo != null) {
                    showWeather(weatherInfo);
                    // Saving after drawing means the next construction restores exactly what was
                    // last shown.
                    ZenLifeDatabase.saveCache("weatherInfo", null,
                            new Gson().toJson(weatherInfo),
                            System.currentTimeMillis());
                }
            }

            @Override
            public void onWeatherError(String s) {
                // Errors replace only the title; the degree and icon keep their previous values.
                weatherTitleView.setText(s);
            }

            @Override
            public void onLoadStart() {
                weatherTitleView.setText(R.string.zl_updating);
            }
        }, isForce);
    }

    private void setWeatherImg(String name) {
        InputStream is = null;
        try {
            is = getContext().getAssets().open("weatherImg/" + name);
            // On IOException, such as a missing asset, the old bitmap stays and the trace is
            // logged; the stream is closed in finally either way.
            weatherImg.setImageBitmap(BitmapFactory.decodeStream(is));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
