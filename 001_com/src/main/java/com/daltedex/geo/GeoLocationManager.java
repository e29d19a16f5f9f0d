package com.daltedex.geo;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Finds the device's location with the platform's location service: the last known fix of the
 * network (or, with GPS enabled, GPS) provider, with its address and city from the Geocoder.
 * A component (1 system, 2 Baidu) must be enabled first; the Baidu one needs the Baidu SDK,
 * which is not here, so only the system component finds anything.
 */
public class GeoLocationManager {

    public static final int COMPONENT_SYSTEM = 1;
    public static final int COMPONENT_BAIDU = 2;

    public interface ILocationChangeListener {
        void onLocationChanged(AbsGeoLocationItem result);
    }

    private final Context mContext;
    private boolean mCacheEnable;
    private long mCacheTimeout;
    private boolean mGpsEnable;
    private int mComponent;

    public GeoLocationManager(Context context) {
        mContext = context;
    }

    public void setCacheEnable(boolean enable, long timeout) {
        mCacheEnable = enable;
        mCacheTimeout = timeout;
    }

    public void setGpsEnable(boolean enable) {
        mGpsEnable = enable;
    }

    public void enableComponent(int component) {
        mComponent = component;
    }

    public void enableComponent(int component, String apiKey) {
        mComponent = component;
    }

    public void disableComponent(int component) {
        if (mComponent == component) {
            mComponent = 0;
        }
    }

    public boolean isLocationServiceAvailable() {
        if (mComponent != COMPONENT_SYSTEM) {
            return false;
        }
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || (mGpsEnable && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)));
    }

    /** Answers once on the main thread, with the fix found or null. */
    public void requestLatestLocation(boolean needAddress, int timeout, final ILocationChangeListener listener) {
        final AbsGeoLocationItem item = mComponent == COMPONENT_SYSTEM ? locate(needAddress) : null;
        if (item == null && mComponent != COMPONENT_SYSTEM) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onLocationChanged(item);
            }
        });
    }

    private AbsGeoLocationItem locate(boolean needAddress) {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        Location fix = null;
        try {
            fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (fix == null && mGpsEnable) {
                fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
        } catch (SecurityException e) {
            return null;
        }
        if (fix == null || (mCacheEnable && System.currentTimeMillis() - fix.getTime() > mCacheTimeout)) {
            return null;
        }
        String addr = null;
        String city = null;
        if (needAddress && Geocoder.isPresent()) {
            try {
                List<Address> found = new Geocoder(mContext, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
                if (found != null && !found.isEmpty()) {
                    addr = found.get(0).getAddressLine(0);
                    city = found.get(0).getLocality();
                }
            } catch (IOException e) {
                // no address: the fix alone is answered
            }
        }
        final double lat = fix.getLatitude();
        final double lon = fix.getLongitude();
        final String address = addr;
        final String cityName = city;
        return new AbsGeoLocationItem() {
            @Override
            public Double getLatitude() {
                return lat;
            }

            @Override
            public Double getLongitude() {
                return lon;
            }

            @Override
            public String getAddr() {
                return address;
            }

            @Override
            public String getCity() {
                return cityName;
            }

            @Override
            public String getSystem() {
                return "system";
            }

            @Override
            public String getCityAreoCode() {
                return null;
            }
        };
    }
}
