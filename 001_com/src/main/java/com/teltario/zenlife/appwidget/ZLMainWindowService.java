/*
 * Keeps a home-screen widget's RemoteViews up to date: a full rebuild per widget id, plus partial
 * updates driven by intent actions for user info, weather, alarm, messages and button style.
 * Weather flows from a cached JSON entry through bindWeather; a stale or missing cache triggers a
 * location check, then fetchWeather, which saves a fresh cache and asks for another widget weather
 * refresh. Twice-daily weather alarms and the user-guide request turn results into PushMsg entries
 * stored through AppState, which bindMessages later renders as rows. The static failure flags let
 * the retry action redo only the steps that failed last time.
 */
package com.teltario.zenlife.appwidget;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.AppState;
import com.teltario.zenlife.cache.ZenLifeDatabase;
import com.teltario.zenlife.models.Cache;
import com.teltario.zenlife.models.PushMsg;
import com.teltario.zenlife.models.User;
import com.teltario.zenlife.models.ZLUserGuide;
import com.teltario.zenlife.models.weather.CurrentWeather;
import com.teltario.zenlife.models.weather.Forecast;
import com.teltario.zenlife.models.weather.ForecastWeather;
import com.teltario.zenlife.models.weather.WeatherInfo;
import com.teltario.zenlife.pref.ZenlifePrefs;
import com.teltario.zenlife.utils.ApiResponse;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.ZlItemUrls;
import com.teltario.zenlife.utils.weather.WeatherFetcher;
import com.teltario.zenlife.utils.weather.WeatherListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import will.utils.DateUtils2;
import will.utils.CommonUtils;
import will.utils.location.LocationManager2;

public class ZLMainWindowService extends BaseControllService {
    private static final String TAG = "ZLMainWindowService";
    /**
     * Chosen once when the class loads, from the device check, and used for every RemoteViews
     * built here, so full and partial updates always target the same layout.
     */
    public static int layoutId;

    /**
     * Set by the weather-alarm callbacks and read by the retry action; being static, the value is
     * shared by every instance of the service.
     */
    public static boolean weatherFailed;
    /**
     * Set by the user-guide request callbacks; the retry action calls loadUserGuide again only
     * while this is true.
     */
    public static boolean userGuideFailed;

    static {
        if (CommonUtils.isAsusA001Device()) {
            layoutId = R.layout.zl_appwidget_main_window_a001;
        } else {
            layoutId = R.layout.zl_appwidget_main_window;
        }
    }

    /**
     * Returned by getProviderClass for the base class; every instance reports the same provider.
     */
    private Class<?> providerClass = ZLMainWindowProvider.class;

    public ZLMainWindowService() {
        super("ZLMainWindowService");
    }

    @Override
    protected Class<?> getProviderClass() {
        return providerClass;
    }

    @Override
    protected void updateWidgets() {
        // Each widget id gets a new RemoteViews, so click intents and bound data are set from
        // scratch rather than merged with older state.
        for (int widgetId : appWidgetIds) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);

            // The search and location buttons share the "discover" action, so both lead to the
            // same handler.
            remoteViews.setOnClickPendingIntent(R.id.searchBtn, getClickPendingIntent(widgetId, "discover"));
            remoteViews.setOnClickPendingIntent(R.id.scanBtn, getClickPendingIntent(widgetId, "scan"));

            remoteViews.setOnClickPendingIntent(R.id.locationBtn, getClickPendingIntent(widgetId, "discover"));
            remoteViews.setOnClickPendingIntent(R.id.micBtn, getClickPendingIntent(widgetId, "mic"));

            remoteViews.setOnClickPendingIntent(R.id.timeClock, getClickPendingIntent(widgetId, "clickClock"));

            remoteViews.setOnClickPendingIntent(R.id.clock, getClickPendingIntent(widgetId, "clickDate"));
            remoteViews.setOnClickPendingIntent(R.id.alarmTv, getClickPendingIntent(widgetId, "clickAlarm"));
            remoteViews.setOnClickPendingIntent(R.id.userInfoBtn, getClickPendingIntent(widgetId, "mine"));

            // All binders run before updateAppWidget so the full update carries their values;
            // bindWeatherDefault may also push its own partial update to all widgets first.
            bindUserInfo(remoteViews);
            bindWeatherDefault(remoteViews);
            remoteViews.setOnClickPendingIntent(R.id.weatherLayout, getClickPendingIntent(widgetId, "weatherDetail"));
            bindMessages(remoteViews);
            bindAlarm(remoteViews);

            // Replaces the whole widget view for this id, unlike the partiallyUpdateAppWidget
            // calls in handleIntent, which only change the views touched in their RemoteViews.
            appWidgetManager.updateAppWidget(widgetId, remoteViews);
        }
    }

    @Override
    protected boolean handleIntent(Intent intent) {
        // Each recognised action builds a RemoteViews holding only the views it changes and sends
        // it as a partial update; unknown actions return false so the caller knows nothing was
        // handled here.
        String action = intent.getAction();
        boolean handled = true;
        if ("com.teltario.zenlife.appwidget.refresh.userInfo".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            bindUserInfo(remoteViews);
            appWidgetManager
                    .partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } else if ("com.teltario.zenlife.appwidget.refresh.weatherInfo".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            // Passing true skips the cache-age check and always goes to refreshWeather.
            bindWeather(remoteViews, true);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } else if ("com.teltario.zenlife.appwidget.refresh.weatherInfo_widget".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            // Passing false binds whatever is cached and refreshes only if the cache is missing or
            // older than an hour.
            bindWeather(remoteViews, false);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } else if ("com.teltario.zenlife.appwidget.refresh.alarmInfo".equals(action)) {
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            bindAlarm(remoteViews);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } else if ("com.teltario.zenlife.appwidget.location_done".equals(action)) {
            // A finished location lookup is the point where weather can be fetched for the new
            // position.
            fetchWeather();
        } else if ("com.teltario.zenlife.appwidget.location_fail".equals(action) ||
                "com.teltario.zenlife.appwidget.refresh.weatherInfo.done".equals(action)) {
            // nothing to do for current
        } else if ("com.teltario.zenlife.appwidget.refresh.msgInfo".equals(action)) {
            try {
                RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
                // A message carried in the intent is stored before rebinding so the new row
                // appears in this same update; any exception drops the update without error.
                if (intent.hasExtra("pushMsg")) {
                    PushMsg pushMsg = (PushMsg) intent.getSerializableExtra("pushMsg");
                    AppState.addPushMessage(this, pushMsg);
                }
                bindMessages(remoteViews);
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
            } catch (Exception e) {
            }
        } else if ("com.teltario.zenlife.appwidget.loc_service_alarm".equals(action)) {
            // nothing to do of current
        } else if ("com.teltario.zenlife.appwidget.weather_alarm_am".equals(action)
                || "com.teltario.zenlife.appwidget.weather_alarm_pm".equals(action)) {
            // weather rule 1.refresh weatherInfo
            loadWeatherAlarm(action);

            // user guide
            loadUserGuide();
        } else if ("com.teltario.zenlife.appwidget.weather_alarm_fail_retry".equals(action)) {
            // weather && user guide retry
            Log.e("zlDebug", "mGetWeatherInfoFail:" + weatherFailed);
            // Only a failed weather alarm is retried, and the am or pm rule is picked from the
            // current hour: for example 09:00 gives the am rule, while 18:00 or later gives the pm
            // rule.
            if (weatherFailed) {
                String realAction = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) < 18 ? "com.teltario.zenlife.appwidget.weather_alarm_am"
                        : "com.teltario.zenlife.appwidget.weather_alarm_pm";
                loadWeatherAlarm(realAction);
            }
            if (userGuideFailed) {
                loadUserGuide();
            }
        } else if ("com.teltario.zenlife.appwidget.change_mainpage_style".equals(action)) {
            // A missing extra counts as style 0; only 0 and 1 change backgrounds, and any other
            // value still sends a partial update with no changes.
            int style = intent.getIntExtra("style", 0);
            RemoteViews remoteViews = new RemoteViews(getPackageName(), layoutId);
            if (style == 0) {
                remoteViews.setInt(R.id.searchBtn, "setBackgroundResource",
                        R.drawable.zl_appwidget_main_search_selector);
                remoteViews.setInt(R.id.scanBtn, "setBackgroundResource",
                        R.drawable.zl_appwidget_main_earn_selector);

            } else if (style == 1) {
                remoteViews.setInt(R.id.searchBtn, "setBackgroundResource",
                        R.drawable.zl_appwidget_main_search_selector2);
                remoteViews.setInt(R.id.scanBtn, "setBackgroundResource",
                        R.drawable.zl_appwidget_main_earn_selector);
            }
            appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
        } else {
            handled = false;
        }
        return handled;
    }

    private void loadWeatherAlarm(final String action) {
        Log.d("zlDebug", "weatherAlarm:start");
        // The flag is written from the callbacks, so it reflects the last finished request, not
        // the one just started.
        WeatherFetcher.fetchLocation(new WeatherListener() {

            @Override
            public void onSuccess(WeatherInfo weatherInfo) {
                Log.e("zlDebug", "weatherAlarm:refresh");
                // Handling runs before the flag is cleared, so if it throws the flag keeps its
                // previous value.
                handleWeatherAlarm(weatherInfo, action);
                weatherFailed = false;
            }

            @Override
            public void onError() {
                Log.e("zlDebug", "weatherAlarm:errorOccur");
                weatherFailed = true;
            }

            @Override
            public void onLoading() {
                System.out.println("weatherAlarm:showLoading");
            }
        });
    }

    /**
     * Builds a short warning title from forecast data and stores it as a type 3 push message;
     * nothing is added when neither a bad-weather phrase nor a temperature drop is found.
     */
    private void handleWeatherAlarm(WeatherInfo weatherInfo, String action) {
        Log.e("zlDebug", "dealWeatherInfo action:" + action);
        ForecastWeather forecastWeather = weatherInfo.getForecastWeather();
        if (forecastWeather != null) {
            boolean am = "com.teltario.zenlife.appwidget.weather_alarm_am".equals(action);
            List<Forecast> forecasts = forecastWeather.getDailyForecasts();
            if (forecasts != null) {
                StringBuilder strb = new StringBuilder();
                String detailContent = null;
                // The forecast list is read as index 0 for today and index 1 for tomorrow; shorter
                // lists leave these null, and the checks below then skip their rule.
                Forecast todayForecast = forecasts.size() > 0 ? forecasts.get(0) : null;
                Forecast tomorrowForecast = forecasts.size() > 1 ? forecasts.get(1) : null;

                // am alarm: compare today's weather with yesterday's
                if (am && todayForecast != null) {
                    // try to get yestoday cached
                    Forecast yestodayWeather = null;
                    // The stored string is read as an eight-character yyyyMMdd date followed by a
                    // Forecast JSON; it is used only when that date is yesterday, so a cache from
                    // two days ago gives no comparison.
                    String data = ZenlifePrefs.getInstance().getWeatherInfo();
                    if (data != null) {
                        String date = data.substring(0,
                                "yyyyMMdd".length());
                        if (date.equals(DateUtils2.formatOffsetDateWithPattern(-1,
                                "yyyyMMdd"))) {
                            yestodayWeather = new Gson().fromJson(data.substring(
                                    "yyyyMMdd"
                                            .length()), Forecast.class);
                        }
                    }
                    // Written only after the read above, so tomorrow's am alarm finds today's
                    // forecast as its "yesterday"; writing first would make the comparison read
                    // today's own data.
                    ZenlifePrefs.getInstance().setWeatherInfo(
                            new Gson().toJson(todayForecast),
                            DateUtils2.formatNow("yyyyMMdd"));

                    // A bad-weather day adds the today prefix and the short phrase, e.g. prefix
                    // plus a rain phrase.
                    if (todayForecast.getDay().isBadWeather()) {
                        strb.append("今日");
                        strb.append(todayForecast.getDay().ShortPhrase);
                    }

                    if (yestodayWeather != null) {
                        int todayTemp = todayForecast.getTemperature().getMaximum()
                                .getIntValue();
                        int yestodayTemp = yestodayWeather.getTemperature().getMaximum()
                                .getIntValue();
                        // check temp
                        int diff = todayTemp - yestodayTemp;
                        // The warning needs both a cold maximum and a drop of more than five
                        // degrees; e.g. yesterday 12 and today 6 gives diff -6 and today under 10,
                        // so it fires, while 12 to 7 (diff -5) does not.
                        if (todayTemp < 10 && diff < -5) {
                            // If a weather phrase is already present the warning is appended after
                            // a space; otherwise the today prefix starts the title.
                            if (strb.length() > 0) {
                                strb.append(" ");
                            } else {
                                strb.append("今日");
                            }
                            strb.append("降温，注意保暖");
                        }

                    }
                    // The forecast's mobile link becomes the message content, shown when the row
                    // is opened.
                    detailContent = todayForecast.getMobileLink();
                }
                // pm alarm: compare tomorrow's weather with today's
                if (!am && tomorrowForecast != null) {
                    if (tomorrowForecast.getDay().isBadWeather()) {
                        strb.append("明天");
                        strb.append(tomorrowForecast.getDay().ShortPhrase);
                    }
                    if (todayForecast != null) {
                        int tomorrowTemp = tomorrowForecast.getTemperature().getMaximum()
                                .getIntValue();
                        int todayTemp = todayForecast.getTemperature().getMaximum()
                                .getIntValue();
                        // check temp
                        int diff = tomorrowTemp - todayTemp;
                        // Same thresholds as the am rule: e.g. today 11 and tomorrow 4 gives diff
                        // -7 with tomorrow under 10, so the warning is added.
                        if (tomorrowTemp < 10 && diff < -5) {
                            if (strb.length() > 0) {
                                strb.append(" ");
                            } else {
                                strb.append("明天");
                            }
                            strb.append("降温，注意保暖");
                        }
                    }
                    detailContent = tomorrowForecast.getMobileLink();

                }
                Log.d("zlDebug", "strb:" + strb);
                // Only a non-empty title creates a message; type 3 is later drawn with the weather
                // icon by bindMessages.
                if (strb.length() > 0) {
                    PushMsg pushMsg = new PushMsg();
                    pushMsg.setTitle(strb.toString());
                    pushMsg.setContent(detailContent);
                    pushMsg.setType(3);
                    AppState.addPushMessage(this, pushMsg);
                    // Triggers the msgInfo action path so the new message is rendered in the
                    // widget.
                    AppWidgetHelper.refreshMsgInfo(this);
                }
            }
        }
    }

    /**
     * Skipped entirely when AppState.isScCmcc() is true, leaving userGuideFailed unchanged.
     */
    public void loadUserGuide() {
        if (!AppState.isScCmcc()) {
            ApiUtils.postRequest(ZlItemUrls.getTrendingUrl(),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            ApiResponse<ZLUserGuide> result = new ApiResponse<ZLUserGuide>(response,
                                    new TypeToken<ZLUserGuide>() {
                                    });
                            // A response that is not successful leaves the flag as it was; only a
                            // successful response decides between pushed and failed.
                            if (result.success) {
                                // to create a push guide message
                                if (result.getData() != null && result.getRawJson() != null) {
                                    // The raw JSON of the response is stored as the message
                                    // content, with the parsed title as its text.
                                    ZLMainWindowService.this.pushUserGuide(result.getData()
                                            .getTitle(), result.getRawJson());
                                    userGuideFailed = false;
                                } else {
                                    userGuideFailed = true;
                                }
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Network or server errors mark the guide as failed so the retry
                            // action requests it again.
                            userGuideFailed = true;
                        }
                    });
        }
    }

    private void pushUserGuide(String title, String userGuide) {
        // A message is created only with a non-empty title and non-null content; type 4 is drawn
        // with the tutorial icon.
        if (!TextUtils.isEmpty(title) && userGuide != null) {
            PushMsg pushMsg = new PushMsg();
            pushMsg.setTitle(title);
            pushMsg.setContent(userGuide);
            pushMsg.setType(4);
            AppState.addPushMessage(this, pushMsg);
            AppWidgetHelper.refreshMsgInfo(this);
        }
    }


    @Override
    protected void refreshWidgets(boolean refreshData) {
    }

    /**
     * Works on a fresh RemoteViews, so any view not set here keeps the layout's default.
     */
    private void bindUserInfo(RemoteViews remoteViews) {
        User user = AppState.getCurrentUser();
        // With no user, the default avatar, the not-logged-in text and the circle overlay are
        // shown and the score is hidden.
        if (user == null) {
            remoteViews.setImageViewResource(R.id.headImg, R.drawable.btn_personal_default);
            remoteViews.setTextViewText(R.id.userNameTv, getString(R.string.zl_no_login));
            remoteViews.setViewVisibility(R.id.userScoreTv, View.GONE);
            remoteViews.setViewVisibility(R.id.headImgCircleImg, View.VISIBLE);
        } else {
            // The nickname is preferred and the plain name is used when the nickname is null or
            // empty.
            remoteViews
                    .setTextViewText(R.id.userNameTv, TextUtils.isEmpty(user.getNickname()) ? user
                            .getName()
                            : user.getNickname());
            remoteViews.setViewVisibility(R.id.userScoreTv, View.VISIBLE);
            // The score reads as the localized label, a full-width colon and the point count, e.g.
            // label：120.
            remoteViews.setTextViewText(R.id.userScoreTv, String.format("%s：%d",
                    getString(R.string.zl_user_score),
                    user.getPoints()));
            remoteViews.setViewVisibility(R.id.headImgCircleImg, View.GONE);
            Bitmap bmp = CommonUtils.loadUserHeadBitmap(user);
            // bmp could be null
            if (bmp != null && !bmp.isRecycled()) {
                remoteViews.setImageViewBitmap(R.id.headImg, bmp);
            }
        }
    }

    private void bindWeatherDefault(RemoteViews remoteViews) {
        bindWeather(remoteViews, false);
    }


    /**
     * isForce goes straight to refreshWeather; otherwise the cached entry is bound first and
     * refreshed only when it is stale.
     */
    private void bindWeather(RemoteViews remoteViews, boolean isForce) {
        long curTime = System.currentTimeMillis();
        if (isForce) {
            refreshWeather(remoteViews);
        } else {
            // The "weatherInfo" cache entry is the one fetchWeather saves after a successful
            // request.
            Cache cache = ZenLifeDatabase.getCache("weatherInfo");
            Gson gson = new Gson();

            if (cache != null) {
                WeatherInfo weatherInfo = gson.fromJson(cache.content, WeatherInfo.class);
                bindWeatherInfo(weatherInfo, remoteViews);

                // when interval at lease 1 hour, do refresh
                if (curTime - cache.time > 1 * 60 * 60 * 1000 || curTime < cache.time) {
                    refreshWeather(remoteViews);
                }
            } else {
                refreshWeather(remoteViews);
            }
        }
    }

    private void refreshWeather(RemoteViews remoteViews) {
        // Pushes whatever has been set on these views so far before the possibly slow location or
        // weather work starts.
        appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);

        // relocate if the last location is older than 10 minutes
        if (System.currentTimeMillis() - LocationManager2.getInstance().getMyLocation().timestamp >
                10 * 60 * 1000) {
            // When the last location is more than 600,000 ms old, a new location is requested
            // first; the location_done action then calls fetchWeather.
            AppWidgetHelper.startLocationIfAgreed(this);
        } else {
            fetchWeather();
        }
    }

    /**
     * Runs only after the user has agreed to the prompt; otherwise no request is made and the
     * widget keeps its cached weather.
     */
    private void fetchWeather() {
        if (ZLController.isAgreedPrompt()) {
            WeatherFetcher.fetchLocation(new WeatherListener() {

                @Override
                public void onSuccess(WeatherInfo weatherInfo) {
                    // The done signal is sent on both success and error; handleIntent currently
                    // ignores it.
                    AppWidgetHelper.refreshWeatherInfoDone(ZLMainWindowService.this);
                    if (weatherInfo.getCurrentWeather() != null) {
                        // Only responses with current weather are cached, and the stored time is
                        // what bindWeather's one-hour check compares against.
                        ZenLifeDatabase.saveCache("weatherInfo", null,
                                new Gson().toJson(weatherInfo),
                                System.currentTimeMillis());
                        // Asks the helper to refresh the widget's weather views, which rebinds
                        // them from the cache just saved.
                        AppWidgetHelper.refreshWeatherInfo(ZLMainWindowService.this, false);
                        ZLController.startUmengPush();
                    }
                }

                @Override
                public void onError() {
                    AppWidgetHelper.refreshWeatherInfoDone(ZLMainWindowService.this);
                }

                @Override
                public void onLoading() {
                }

            });
        }
    }

    /**
     * Binds the icon and current temperature, then pushes a partial update and makes sure the
     * weather alarms are scheduled; any runtime error is caught and the binding is skipped.
     */
    private void bindWeatherInfo(WeatherInfo weatherInfo, RemoteViews remoteViews) {
        try {
            if (weatherInfo != null && weatherInfo.getCurrentWeather() != null) {
                CurrentWeather currentWeather = weatherInfo.getCurrentWeather();
                weatherInfo.getAirCondition();
                // The icon code names an asset file, e.g. code 7 loads "weatherImg/7.png"; a
                // missing file is logged and the temperature is still set.
                String icon = currentWeather.getWeatherIcon() + ".png";
                InputStream in = null;
                try {
                    in = getAssets().open("weatherImg/" + icon);
                    remoteViews.setImageViewBitmap(R.id.weatherIcon, BitmapFactory.decodeStream(in));
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The asset stream is closed in finally so a decode failure cannot leave it
                    // open.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The metric temperature is shown as a whole number with no unit text.
                remoteViews.setTextViewText(R.id.weatherTemperature, ""
                        + currentWeather.getTemperature().getMetric().getIntValue());
                appWidgetManager.partiallyUpdateAppWidget(appWidgetIds, remoteViews);
                Log.e("zlDebug", "updateWeather");
                // Runs after each successful bind, so the am and pm alarms exist whenever cached
                // weather is shown.
                AppWidgetHelper.ensureWeatherAlarms(this);
            }
        } catch (Exception e) {

        }
    }

    private void bindMessages(RemoteViews remoteViews) {
        boolean hasMsg = false;
        try {
            // Clearing first stops rows from piling up across repeated refreshes of the same list.
            remoteViews.removeAllViews(R.id.msgLv);
            ArrayList<PushMsg> pushMsgs = AppState.getPushMessages();
            if (pushMsgs != null) {
                int count = 0;
                for (PushMsg pushMsg : pushMsgs) {
                    if (pushMsg != null) {
                        RemoteViews rowRv = new RemoteViews(getPackageName(),
                                R.layout.zl_appwidget_main_window_msg_row);
                        // Type 2 wraps a system notification: text comes from its ticker, the icon
                        // from a known-package map or from the posting app itself.
                        if (pushMsg.getType() == 2) {
                            boolean hasTicker = false;
                            StatusBarNotification sbn = pushMsg.getSbn();
                            Notification notification = sbn.getNotification();
                            if (!TextUtils.isEmpty(notification.tickerText)) {
                                rowRv.setTextViewText(R.id.msgTv,
                                        notification.tickerText);
                                hasTicker = true;
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH
                                    && notification.publicVersion != null
                                    && !TextUtils.isEmpty(notification.publicVersion.tickerText)) {
                                rowRv.setTextViewText(R.id.msgTv,
                                        notification.publicVersion.tickerText);
                                hasTicker = true;
                            }

                            Integer imgResID = AppWidgetConstants.packageIconMap.get(sbn.getPackageName());
                            if (imgResID != null) {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        AppWidgetConstants.packageIconMap.get(sbn.getPackageName()));
                                // Known apps with no ticker get fixed text only for the phone and
                                // calendar icons; other known apps are skipped without using up a
                                // row.
                                if (!hasTicker) {
                                    if (imgResID == R.drawable.icon_phone) {
                                        rowRv.setTextViewText(R.id.msgTv,
                                                "您有未接电话");
                                    } else if (imgResID == R.drawable.icon_calendar) {
                                        rowRv.setTextViewText(R.id.msgTv, "您有日程提醒");
                                    } else {
                                        continue;
                                    }
                                } else
                                // escape head set notification
                                    if (imgResID == R.drawable.icon_phone) {
                                        String tickerTxt = notification.tickerText.toString();
                                        if (tickerTxt.contains("耳机") || tickerTxt.toLowerCase().contains("headset") || tickerTxt.toLowerCase().contains("耳機")) {
                                            continue;
                                        }
                                    }
                            } else {
                                // For apps not in the map, the icon is loaded from that app's own
                                // resources; only bitmap drawables can be passed to the remote
                                // view, so other drawable types leave the icon unset.
                                Context packageContext = createPackageContext(sbn.getPackageName(),
                                        Context.CONTEXT_IGNORE_SECURITY);
                                Drawable iconDrable = packageContext
                                        .getResources().getDrawable(notification.icon);
                                if (iconDrable instanceof BitmapDrawable) {
                                    rowRv.setImageViewBitmap(R.id.msgIconIv, ((BitmapDrawable) iconDrable)
                                            .getBitmap());
                                }
                            }
                            rowRv.setOnClickPendingIntent(R.id.msgLayout, notification.contentIntent);
                            Intent receiveIntent = ZLActivityManager.getAgentIntent(this,
                                    String.format("%s.%s", "checkNotificationMsg",
                                            pushMsg.getKey()));
                            receiveIntent.putExtra("msgKey", pushMsg.getKey());
                            // Each click goes through the agent activity, carrying the message
                            // key; putting the key in the action keeps each row's PendingIntent
                            // distinct even though all use request code 0.
                            rowRv.setOnClickPendingIntent(R.id.msgLayout, PendingIntent
                                    .getActivity(this, 0,
                                            receiveIntent, 0));
                        } else {
                            rowRv.setTextViewText(R.id.msgTv, pushMsg.getTitle());
                            // Icons by type: 1 food, 3 weather, 4 tutorial, 5 smartcard, anything
                            // else the system icon.
                            if (pushMsg.getType() == 1) {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        R.drawable.icon_food);
                            } else if (pushMsg.getType() == 3) {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        R.drawable.icon_weather);
                            } else if (pushMsg.getType() == 4) {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        R.drawable.icon_tutorial);
                            } else if (pushMsg.getType() == 5) {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        R.drawable.icon_smartcard);
                            } else {
                                rowRv.setImageViewResource(R.id.msgIconIv,
                                        R.drawable.icon_system);
                            }
                            Intent receiveIntent = ZLActivityManager.getAgentIntent(this,
                                    String.format("%s.%s", "checkPushMsg",
                                            pushMsg.getKey()));
                            // The whole PushMsg travels in the intent, so the opened screen gets
                            // its title and content.
                            receiveIntent.putExtra("pushMsg", pushMsg);
                            rowRv.setOnClickPendingIntent(R.id.msgLayout, PendingIntent
                                    .getActivity(this, 0,
                                            receiveIntent, 0));
                        }
                        remoteViews.addView(R.id.msgLv, rowRv);
                        hasMsg = true;
                        // Stops after the third added row: count goes 0 to 1 and 1 to 2 on the
                        // first two rows, and the third row sees 2 and breaks.
                        if (count < 2) {
                            count++;
                        } else {
                            break;
                        }

                    }
                }
            }
        } catch (Exception e) {
        }
        // Child 1 of the flipper shows the message list and child 0 the empty state; rows added
        // before an exception still count.
        if (hasMsg) {
            remoteViews.setViewVisibility(R.id.msgAreaVf, View.VISIBLE);
            remoteViews.setDisplayedChild(R.id.msgAreaVf, 1);
        } else {
            remoteViews.setDisplayedChild(R.id.msgAreaVf, 0);
        }
    }

    private void bindAlarm(RemoteViews remoteViews) {
        try {
            // NEXT_ALARM_FORMATTED gives the system's formatted next-alarm text; when it is null
            // the alarm view keeps its layout default.
            String alarm = Settings.System.getString(getContentResolver(),
                    Settings.System.NEXT_ALARM_FORMATTED);
            if (alarm != null) {
                // Strips a leading weekday label to leave the time: one-character labels drop two
                // characters (label plus day), two-character labels drop three.
                if (alarm.startsWith("周") || alarm.startsWith("週")) {
                    alarm = alarm.substring(2);
                } else if (alarm.startsWith("星期") || alarm.startsWith("禮拜")) {
                    alarm = alarm.substring(3);
                }
                // An empty result after stripping shows the localized no-alarm text.
                remoteViews.setTextViewText(R.id.alarmTv,
                        TextUtils.isEmpty(alarm) ? getString(R.string.zl_no_alarm) : alarm);
            }
        } catch (Exception e) {
        }

    }
}
