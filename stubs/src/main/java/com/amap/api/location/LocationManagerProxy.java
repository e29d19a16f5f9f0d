/*
 * Stand-in for the AMap location SDK: location requests. It answers each request once, after the
 * request returns (posted to the caller's looper, or the main one), with the device's last known
 * position (from the platform's location service), or with an error when the device knows none.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class LocationManagerProxy {

    private final Context context;
    private boolean gpsEnabled = true;

    private LocationManagerProxy(Context context) {
        this.context = context;
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    public void setGpsEnable(boolean enable) {
        this.gpsEnabled = enable;
    }

    public void requestLocationData(String provider, long minTime, float minDistance, AMapLocationListener listener) {
        Location last = null;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            last = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (last == null && gpsEnabled) last = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        } catch (SecurityException e) {
        }
        AMapLocation answer = last != null ? new AMapLocation(last)
                : new AMapLocation(provider, new AMapLocException(12, "no location"));
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> listener.onLocationChanged(answer));
    }

    public void removeUpdates(AMapLocationListener listener) {
    }

    public void destroy() {
    }
}
