package com.daltedex.geo;

/**
 * A location found by a provider: coordinates (null when unknown), address, city, the city's
 * area code and the provider's name.
 */
public abstract class AbsGeoLocationItem {
    public abstract Double getLatitude();

    public abstract Double getLongitude();

    public abstract String getAddr();

    public abstract String getCity();

    public abstract String getSystem();

    /** The city's area code, or null when the provider gives none. */
    public abstract String getCityAreoCode();
}
