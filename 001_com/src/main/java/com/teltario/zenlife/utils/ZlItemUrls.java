/*
 * Builds guide API URLs. Each method parses one ApiUrls.GuideApi path constant into a Uri.Builder,
 * appends any query parameters, and returns ApiUtils.buildHostUrl of the builder. Unlike the share
 * and user helpers, buildUri here has no fallback path, so every caller supplies one. The comment
 * endpoints all share guideSubItemPath and differ only in which parameters they append, each
 * ending with the device model.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;
import android.os.Build;

public class ZlItemUrls {
    private static Uri.Builder buildUri(String apiPath) {
        return Uri.parse(apiPath).buildUpon();
    }

    public static String getTopicsUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guidePath));
    }

    /**
     * The int id is sent as its decimal string, e.g. id 42 gives id=42.
     */
    public static String getDetailUrl(int id) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideIdPath)
                .appendQueryParameter("id", "" + id));
    }

    public static String getNewsUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideDatetimePath));
    }

    public static String getBannerUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideCommentPath));
    }

    public static String getCategoryUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideBannerPath));
    }

    public static String getHotUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideItemPath));
    }

    /**
     * start, limit, itemId and type are sent as decimal strings, followed by Build.MODEL as
     * deviceType. Example: start 0, limit 20, item 7, type 1 gives
     * start=0&limit=20&itemId=7&type=1&deviceType=<model>.
     */
    public static String getCommentListUrl(int start, int limit, int itemId, int type) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideSubItemPath).appendQueryParameter("start", "" + start)
                .appendQueryParameter("limit", "" + limit)
                .appendQueryParameter("itemId", "" + itemId)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("deviceType", Build.MODEL)
        );
    }

    /**
     * Same path and deviceType as getCommentListUrl, without start or limit.
     */
    public static String getItemCommentsUrl(int itemId, int type) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideSubItemPath).appendQueryParameter("itemId", "" + itemId)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("deviceType", Build.MODEL)
        );
    }

    /**
     * Paged like getCommentListUrl, with subId appended after type. Parameters appear in the order
     * of the append calls.
     */
    public static String getSubCommentListUrl(int start, int limit, int itemId, int type, int subId) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideSubItemPath).appendQueryParameter("start", "" + start)
                .appendQueryParameter("limit", "" + limit)
                .appendQueryParameter("itemId", "" + itemId)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("subId", "" + subId)
                .appendQueryParameter("deviceType", Build.MODEL)
        );
    }

    /**
     * Unpaged counterpart of getSubCommentListUrl on the same path, keeping itemId, type, subId
     * and deviceType.
     */
    public static String getSubCommentCountUrl(int itemId, int type, int subId) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideSubItemPath)
                .appendQueryParameter("itemId", "" + itemId)
                .appendQueryParameter("type", "" + type)
                .appendQueryParameter("subId", "" + subId)
                .appendQueryParameter("deviceType", Build.MODEL)
        );
    }

    public static String getRecommendUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.userQaSavePath));
    }

    /**
     * time is passed through as the dateTime value. appendQueryParameter percent-encodes it, so
     * callers should pass it unencoded.
     */
    public static String getByDateUrl(String time) {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.userQaPath).appendQueryParameter("dateTime", time));
    }

    public static String getTrendingUrl() {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.GuideApi.guideMessagePath));
    }


}
