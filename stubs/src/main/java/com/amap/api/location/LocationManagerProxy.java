/*
 * Stand-in for the AMap location SDK: location requests. It answers each request once, after the
 * request returns (posted to the caller's looper, or the main one), with the device's last known
 * position (from the platform's location service) and its address (from the platform's address
 * look-up), or with an error when the device knows no position.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;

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
        Address address = null;
        try {
            List<Address> found = last == null ? null : new Geocoder(context).getFromLocation(last.getLatitude(), last.getLongitude(), 1);
            if (found != null && !found.isEmpty()) address = found.get(0);
        } catch (IOException e) {
        }
        AMapLocation answer = last != null ? new AMapLocation(last, address)
                : new AMapLocation(provider, new AMapLocException(12, "no location"));
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> listener.onLocationChanged(answer));
    }

    public void removeUpdates(AMapLocationListener listener) {
    }

    public void destroy() {
    }
}
