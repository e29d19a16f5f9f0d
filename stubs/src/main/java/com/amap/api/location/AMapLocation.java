/*
 * Stand-in for the AMap location SDK: a location fix. This stand-in has no address look-up, so
 * the address parts are null.
 */
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private AMapLocException exception = new AMapLocException(0, "success");

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider, AMapLocException exception) {
        super(provider);
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return null;
    }

    public String getCity() {
        return null;
    }

    public String getDistrict() {
        return null;
    }

    public String getRoad() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddress() {
        return null;
    }
}
