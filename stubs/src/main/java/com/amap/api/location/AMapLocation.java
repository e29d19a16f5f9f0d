/*
 * Stand-in for the AMap location SDK: a location fix, with the address the platform's address
 * look-up gave for its position (its parts are null when it gave none).
 */
package com.amap.api.location;

import android.location.Address;
import android.location.Location;

public class AMapLocation extends Location {

    private AMapLocException exception = new AMapLocException(0, "success");
    private Address address;

    public AMapLocation(Location location, Address address) {
        super(location);
        this.address = address;
    }

    public AMapLocation(String provider, AMapLocException exception) {
        super(provider);
        this.exception = exception;
    }

    public AMapLocException getAMapException() {
        return exception;
    }

    public String getProvince() {
        return address == null ? null : address.getAdminArea();
    }

    public String getCity() {
        return address == null ? null : address.getLocality();
    }

    public String getDistrict() {
        return address == null ? null : address.getSubLocality();
    }

    public String getRoad() {
        return null;
    }

    public String getStreet() {
        return null;
    }

    public String getAddress() {
        return address == null ? null : address.getAddressLine(0);
    }
}
