/*
 * Builds search URLs against several hosts. An external suggestion host and an external web search
 * host go through ApiUtils.resolveUrl, and the app's own search service goes through
 * ApiUtils.resolveHostUrl. Each host string first passes through ServerSetting.url and is then
 * joined with a path from buildUri, which falls back to /ldapi/search for null.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;
import android.util.Log;

public class SearchUrls {

    private static Uri.Builder defaultBuilder() {
        return buildUri(null);
    }

    private static Uri.Builder buildUri(String action) {
        return Uri.parse(action == null ? "/ldapi/search" : action).buildUpon();
    }

    /**
     * The query is sent as the key parameter, percent-encoded by Uri.Builder.
     */
    public static String getSogouSuggestUrl(String query) {
        return ApiUtils.resolveUrl(com.teltario.ServerSetting.url("http://api.sugg.sogou.com"), buildUri("")
                .appendQueryParameter("type", "")
                .appendQueryParameter("key", query)
                .appendQueryParameter("", "1"));
    }

    public static String getHotSearchUrl() {
        return ApiUtils.resolveHostUrl(com.teltario.ServerSetting.url("https://api.example"), buildUri("/ldapi/search/hot"));
    }

    /**
     * Shared by getKeywordHistoryUrl and getUserClickUrl, so both user-search URLs resolve against
     * the same host.
     */
    private static String buildUserSearchUrl(Uri.Builder builder) {
        return ApiUtils.resolveHostUrl(com.teltario.ServerSetting.url("https://api.example"), builder);
    }

    public static String getKeywordHistoryUrl(){
        Uri.Builder uriBuilder = buildUri("/zenlife_origin/usersearch/keyword");
        return buildUserSearchUrl(uriBuilder);
    }

    public static String getUserClickUrl(){
        Uri.Builder uriBuilder = buildUri("/zenlife_origin/usersearch/userclick");
        return buildUserSearchUrl(uriBuilder);
    }

    public static String getSogouWapSearchUrl(String keyword) {
        return ApiUtils.resolveUrl(com.teltario.ServerSetting.url("http://wap.sogou.com"), buildUri("/web/sl")
                .appendQueryParameter("keyword", keyword)
                .appendQueryParameter("", com.teltario.zenlife.AppState.SOGOU_APP_KEY_2));
    }

    /**
     * Sends fixed paging, first 0 and limit 100, plus the address of the last known location from
     * LocationManager2, falling back to an empty value when that address is null.
     */
    public static String getAppSearchUrl(String query) {
        return ApiUtils.resolveHostUrl(com.teltario.ServerSetting.url("https://api.example"), buildUri("/ldapi/search/apps")
                .appendQueryParameter("query", query)
                .appendQueryParameter("first", "0")
                .appendQueryParameter("limit", "100")
                .appendQueryParameter("locapp", "true")
                .appendQueryParameter("location",
                        will.utils.location.LocationManager2.getInstance().getMyLocation().address != null ? will.utils
                                .location.LocationManager2.getInstance().getMyLocation().address : ""));
    }

    public static String getSearchIndexUrl() {
        // Logs the resolved URL at error level under the SearchDetail tag, then resolves it again
        // for the return value.
        Log.e("SearchDetail", "url ===== " + ApiUtils.resolveHostUrl(com.teltario.ServerSetting.url("https://api.example/zenlife_origin"), buildUri("/search/index")));
        return ApiUtils.resolveHostUrl(com.teltario.ServerSetting.url("https://api.example/zenlife_origin"), buildUri("/search/index"));
    }
}
