/*
 * Gets the device's city, address and coordinates, keeps them in preferences and hands them to a
 * callback. update() first passes a chain of gates: assist present, location and network switches
 * on, both location permissions granted. It then reuses the stored values if a complete fix
 * succeeded less than 15 minutes ago. Otherwise it builds two GeoLocationManager instances with
 * different component ids and asks both for a location through one shared listener. That listener
 * tears both managers down on its first result, stores each part that passes its check, calls back
 * only when all three parts are valid, and records a usage event.
 */
package com.daltedex.utils;

import android.Manifest;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.geo.AbsGeoLocationItem;
import com.daltedex.geo.GeoLocationManager;
import com.daltedex.pref.PrefUtil;
import com.daltedex.usage.UsageUtil;
import com.daltedex.utils.debug.TLog;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;

public class LocateManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private volatile static LocateManager sInstance = null;
    private static final String TAG = "LocateManager";

    /**
     * Per-request timeout passed to requestLatestLocation: 60,000 ms.
     */
    private static final int LOCATE_TIME_OUT = 60 * 1000;
    /**
     * 900,000 ms (15 minutes), used both as the managers' cache window and as the age limit for
     * reusing the last stored fix in update().
     */
    private static final int LOCATE_CACHE_TIME_OUT = 15 * 60 * 1000;

    /**
     * Codes for the "type" field of the usage event built in finishPositioningInfoStat.
     */
    private static final int LOCATE_END_TYPE_SUCCESS = 1;
    private static final int LOCATE_END_TYPE_TIMEOUT = 2;
    private static final int LOCATE_END_TYPE_FAILED = 3;

    /**
     * Both fields are created by initGPSProvider and set back to null by destroy(). The null
     * checks elsewhere cover the time before initialisation and after a result has arrived.
     */
    private GeoLocationManager mBaiduLocationManager;
    private GeoLocationManager mGoogleLocationManager;

    public static LocateManager getInstance() {
        if (sInstance == null) {
            synchronized (LocateManager.class) {
                if (sInstance == null) {
                    sInstance = new LocateManager();
                }
            }
        }
        return sInstance;
    }

    /**
     * Does nothing when no context is available. Each call otherwise replaces both managers with
     * new ones: caching on, GPS off, component 2 enabled on the first with an API key read from
     * manifest metadata, and component 1 enabled on the second.
     */
    private void initGPSProvider() {
        if (Venus.getContext() == null) {
            Log.e(TAG, "context null");
            return;
        }
        {
            mBaiduLocationManager = new GeoLocationManager(Venus.getContext());
            mBaiduLocationManager.setCacheEnable(true, LOCATE_CACHE_TIME_OUT);
            mBaiduLocationManager.setGpsEnable(false);
            final String apiKey = AppUtil.getMetaData("com.baidu.lbsapi.API_KEY");
            mBaiduLocationManager.enableComponent(2, apiKey);
        }

        {
            mGoogleLocationManager = new GeoLocationManager(Venus.getContext());
            mGoogleLocationManager.setCacheEnable(true, LOCATE_CACHE_TIME_OUT);
            mGoogleLocationManager.setGpsEnable(false);
            mGoogleLocationManager.enableComponent(1);
        }
    }

    /**
     * Disables the component each manager enabled (2 and 1, matching initGPSProvider) and drops
     * both references, so startPosition and isLocationServiceAvailable skip them afterwards.
     */
    private void destroy() {
        {
            if (mBaiduLocationManager != null)
                mBaiduLocationManager.disableComponent(2);
        }

        {
            if (mGoogleLocationManager != null)
                mGoogleLocationManager.disableComponent(1);
        }

        mBaiduLocationManager = null;
        mGoogleLocationManager = null;
    }

    /**
     * True when either existing manager reports its service available. False when both fields are
     * null, for example before update() or after a result has arrived.
     */
    public boolean isLocationServiceAvailable() {

        boolean available = false;

        if (mBaiduLocationManager != null) {
            available = available | mBaiduLocationManager.isLocationServiceAvailable();
        }

        if (mGoogleLocationManager != null) {
            return available | mGoogleLocationManager.isLocationServiceAvailable();
        }

        return available;
    }

    /**
     * Called either from the cache path with the stored values, or from the listener when a fresh
     * result has valid coordinates, address and city.
     */
    public static interface ILocationCallback {
        void locationUpdate(String city, String addr, double lat, double lon);
    }

    public void update(final ILocationCallback callback) {
        // Every early return in this method leaves the callback uncalled, so the caller gets no
        // signal that the request was refused.
        if (Venus.getAssist() == null) {
            Log.e(TAG, "assist null");
            return;
        }
        if (!Venus.getAssist().enableLocation()){
            Log.e(TAG, "enable location false");
            return;
        }

        if (!Venus.getAssist().enableNetworkAccessSwitch()){
            Log.e(TAG, "net access false");
            return;
        }

        if (TLog.DBG) {
            TLog.i(TAG, "request location");

            TLog.i(TAG, "" + Build.VERSION.SDK_INT);
            TLog.i(TAG, "ACCESS_FINE_LOCATION: "
                    + PermissionUtil.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION));
            TLog.i(TAG, "ACCESS_COARSE_LOCATION: "
                    + PermissionUtil.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION));
        }

        // check location permissions
        boolean successCheckPermission = true;
        // Both fine and coarse permission must be granted; &= keeps the value false once any check
        // fails.
        successCheckPermission &= PermissionUtil.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        successCheckPermission &= PermissionUtil.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if (!successCheckPermission) {
            Log.i(TAG, "No ACCESS_LOCATION permission");
            return;
        }

        // The managers are built before the cache check, so they exist even when the stored fix is
        // reused and no request is sent.
        initGPSProvider();

        final long startTime = System.currentTimeMillis();
        // A value of 0 means no complete fix has been recorded yet. The key is written only when
        // the listener receives valid coordinates, address and city together.
        long lastSuccessLocateTime = PrefUtil.getKeyLong("last_success_locate_time");
        {
            final String lat = PrefUtil.getKeyString("native_param_latitude");
            final String lon = PrefUtil.getKeyString("native_param_longitude");
            final String addr = PrefUtil.getKeyString("native_param_address");
            final String city = PrefUtil.getKeyString("native_param_city");

            // Example of cache reuse: if the last success was at time T and now is T plus 10
            // minutes, 600,000 < 900,000, so the stored values go straight to the callback. At T
            // plus 20 minutes the age of 1,200,000 ms forces a new request.
            if (!TextUtils.isEmpty(lat) &&
                    !TextUtils.isEmpty(lon) &&
                    !TextUtils.isEmpty(addr) &&
                    !TextUtils.isEmpty(city) &&
                    lastSuccessLocateTime != 0 &&
                    (startTime - lastSuccessLocateTime < LOCATE_CACHE_TIME_OUT)) {

                if (TLog.DBG) {
                    TLog.i(TAG, "don't need relocate");
                }

                {
                    // The three cache-time keys are set to now even though no new fix was taken,
                    // so the getLocated...CacheTime getters reflect this reuse.
                    PrefUtil.setKey("native_param_locate_cache_time", String.valueOf(System.currentTimeMillis()));
                    PrefUtil.setKey("native_param_address_cache_time", String.valueOf(System.currentTimeMillis()));
                    PrefUtil.setKey("native_param_city_cache_time", String.valueOf(System.currentTimeMillis()));
                }

                if (callback != null) {
                    // The coordinates were written with String.valueOf(Double), so parseDouble
                    // reads them back.
                    callback.locationUpdate(city, addr, Double.parseDouble(lat), Double.parseDouble(lon));
                }

                return;
            }
        }

        // The same listener instance serves both managers' requests.
        GeoLocationManager.ILocationChangeListener locationChangeListener = new GeoLocationManager.ILocationChangeListener() {
            @Override
            public void onLocationChanged(AbsGeoLocationItem result) {

                // destroy() runs before anything else, so the first delivered result disables both
                // components and clears the fields. startTime is captured from update() to measure
                // how long the request took.
                destroy();

                boolean validLatlng = false;
                boolean validAddr = false;
                boolean validCity = false;

                final long timeDuration = System.currentTimeMillis() - startTime;

                if (result != null) {

                    // Each of the three parts is checked and stored on its own, so a partial
                    // result still updates the parts that pass. Coordinates need both values
                    // non-null and strictly positive; a 0.0 or negative value stores neither.
                    final Double lat = result.getLatitude();
                    final Double lon = result.getLongitude();
                    final String addr = result.getAddr();
                    String city = result.getCity();

                    if (TLog.DBG) {
                        TLog.i(TAG, "location callback:" + (lat != null ? Double.toString(lat) : "null") + ", " + (lon != null ? Double.toString(lon) : "null") + ", "
                                + addr + ", " + city + "(" + result.getSystem() + ")");
                    }

                    // store latitude/longitude
                    if (lat != null && lon != null && lat > 0. && lon > 0.) {
                        if (TLog.DBG) {
                            TLog.i(TAG, "gps(" + result.getSystem() + ") stored");
                        }

                        // The pair is also kept as a JSON array string, for example [12.5,34.25],
                        // which getLocatedPosition returns.
                        final JSONArray jsonArray = new JSONArray();
                        jsonArray.put(lat).put(lon);

                        PrefUtil.setKey("native_param_location", jsonArray.toString());
                        PrefUtil.setKey("native_param_latitude", String.valueOf(lat));
                        PrefUtil.setKey("native_param_longitude", String.valueOf(lon));
                        PrefUtil.setKey("native_param_locate_cache_time", String.valueOf(System.currentTimeMillis()));

                        validLatlng = true;
                    }

                    // store address or not
                    if (!TextUtils.isEmpty(addr) && !addr.equals("中国")){
                        if (TLog.DBG) {
                            TLog.i(TAG, "addr(" + result.getSystem() + ") stored");
                        }
                        // An address that is empty, or equal to the fixed literal in the condition
                        // above, leaves the stored address and validAddr unchanged.
                        PrefUtil.setKey("native_param_address", addr);
                        PrefUtil.setKey("native_param_address_cache_time", String.valueOf(System.currentTimeMillis()));
                        validAddr = true;
                    }

                    // store city without the trailing "市"
                    if (!TextUtils.isEmpty(city)) {
                        if (TLog.DBG) {
                            TLog.i(TAG, "city(" + result.getSystem() + ") stored");
                        }

                        // Only one trailing character is removed, and the shortened city is both
                        // stored and passed to the callback.
                        if (city.endsWith("市")) {
                            city = city.substring(0, city.length() - 1);
                        }

                        PrefUtil.setKey("native_param_city", city);
                        PrefUtil.setKey("native_param_city_cache_time", String.valueOf(System.currentTimeMillis()));
                        validCity = true;
                    }

                    // last_success_locate_time is written only when all three parts are valid, so
                    // partial results never open the cache path in update().
                    if (validLatlng && validAddr && validCity) {
                        if (callback != null) {
                            callback.locationUpdate(city, addr, lat, lon);
                        }

                        PrefUtil.setKey("last_success_locate_time", System.currentTimeMillis());
                    }

                    // Stats are recorded for every non-null result, including partial ones, always
                    // with the SUCCESS end type; a null result records nothing.
                    finishPositioningInfoStat(result, LOCATE_END_TYPE_SUCCESS, timeDuration, validLatlng, validAddr, validCity);
                }
            }
        };

        // A request is sent to each non-null manager, so with both initialised two requests report
        // to one listener.
        startPosition(locationChangeListener);
    }

    private void startPosition(GeoLocationManager.ILocationChangeListener locationChangeListener) {
        if (mBaiduLocationManager != null)
            mBaiduLocationManager.requestLatestLocation(true, LOCATE_TIME_OUT, locationChangeListener);

        if (mGoogleLocationManager != null)
            mGoogleLocationManager.requestLatestLocation(true, LOCATE_TIME_OUT, locationChangeListener);
    }

    /**
     * Builds one usage event from the app identity, network name, a random uuid, the outcome flags
     * and whichever result fields are non-empty, then records and sends it at once.
     * Venus.getAssist() is not null-checked here; update() checked it before any request started.
     */
    private void finishPositioningInfoStat(AbsGeoLocationItem result, int endType, long duration, boolean validLatlng, boolean validAddr, boolean validCity) {

        final Map<String, Object> map = new HashMap<String, Object>();
        map.put("app", Venus.getAssist().getAppName());
        map.put("version", Venus.getAssist().getAppVersion());
        map.put("channel", Venus.getAssist().getChannelCode());
        map.put("recommend", Venus.getAssist().getChannelCode());
        map.put("net", NetUtil.getNetName());
        map.put("id", "track_id_position");
        map.put("uuid", UUID.randomUUID().toString());

        map.put("type", endType);
        map.put("cost", duration);
        map.put("loc_effective", validLatlng);
        map.put("addr_effective", validAddr);
        map.put("city_effective", validCity);

        if (result != null) {
            final String provider = result.getSystem();
            final Double lat = result.getLatitude();
            final Double lon = result.getLongitude();
            final String addr = result.getAddr();
            final String city = result.getCity();
            final String areoCode = result.getCityAreoCode();

            if (!TextUtils.isEmpty(provider)) {
                map.put("provider", provider);
            }

            // loc is added whenever both coordinates are non-null, even when they failed the
            // positive-value check used for storing them.
            if (lat != null && lon != null) {
                final JSONArray jsonArray = new JSONArray();
                jsonArray.put(lat).put(lon);
                map.put("loc", jsonArray.toString());
            }

            if (!TextUtils.isEmpty(addr)) {
                map.put("addr", addr);
            }
            if (!TextUtils.isEmpty(city)) {
                map.put("city", city);
            }
            if (!TextUtils.isEmpty(areoCode)) {
                map.put("area_code", areoCode);
            }
        }

        UsageUtil.record("phone_service_usage_tracking", map);
        UsageUtil.send();
    }

    /**
     * These getters read preferences only; they never start a location request.
     */
    public String getLocatedCity() {
        return PrefUtil.getKeyString("native_param_city");

    }

    public String getLocatedAddress() {
        return PrefUtil.getKeyString("native_param_address");

    }

    public String getLocatedPosition() {
        return PrefUtil.getKeyString("native_param_location");
    }

    public String getLocatedLatitude() {
        return PrefUtil.getKeyString("native_param_latitude");
    }

    public String getLocatedLongitude() {
        return PrefUtil.getKeyString("native_param_longitude");
    }

    public String getLocatedCityCacheTime() {
        return PrefUtil.getKeyString("native_param_city_cache_time");
    }

    public String getLocatedAddressCacheTime() {
        return PrefUtil.getKeyString("native_param_address_cache_time");
    }

    public String getLocatedPositionCacheTime() {
        return PrefUtil.getKeyString("native_param_locate_cache_time");
    }
}
