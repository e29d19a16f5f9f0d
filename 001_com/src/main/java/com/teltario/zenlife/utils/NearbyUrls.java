/*
 * Builds URLs for the life endpoints from ApiUrls.LifeApi paths. getBaseUrl is finished by
 * ApiUtils.buildHostUrl and the rest by ApiUtils.buildUrl. The eight build methods all return
 * getDefaultUrl, so each one yields the tuangouPath URL.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

public class NearbyUrls {

    private static Uri.Builder defaultBuilder() {
        return buildUri(null);
    }

    /**
     * A null action falls back to ApiUrls.LifeApi.lifeAppPath; every call returns a fresh builder.
     */
    private static Uri.Builder buildUri(String action) {
        return Uri.parse(action == null ? ApiUrls.LifeApi.lifeAppPath : action).buildUpon();
    }

    public static String getBaseUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.LifeApi.lifeDaysPath));
    }

    public static String buildNearbyListUrlWithCity(String type, int page, int limit, int orderBy, String area, String city, String lat, String lon) {
        return getDefaultUrl();
    }

    public static String buildSearchListUrl(String type, int page, int limit, int orderBy, String keyword) {
        return getDefaultUrl();
    }

    public static String buildNearbyListUrl(String type, int page, int limit, int orderBy, String area, String lat, String lon) {
        return getDefaultUrl();
    }

    public static String buildUrlByApi(String targetUrl) {

        return getDefaultUrl();
    }

    public static String buildLocationUrl(String type, String area, String city) {
        return getDefaultUrl();
    }

    public static String buildLimitedListUrl(String type, int page, int limit, int orderBy, int first, String key) {
        return getDefaultUrl();
    }

    public static String buildLimitedLocationListUrl(String type, int page, int limit, int orderBy, int first, String key, String lat, String lon) {
        return getDefaultUrl();
    }

    public static String buildLimitedLocationUrl(String type, int page, int limit, int orderBy, int first, String key, String lat, String lon) {
        return getDefaultUrl();
    }

    public static String getHotUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.LifeApi.dianpingPath));
    }

    /**
     * Shared target of all eight build methods above, so changing this path changes every one of
     * their results.
     */
    public static String getDefaultUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.LifeApi.tuangouPath));
    }
}
