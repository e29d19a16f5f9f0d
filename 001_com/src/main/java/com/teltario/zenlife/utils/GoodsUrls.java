/*
 * Builds request URLs for the goods list, goods codes, banners and the auto-login redirects, each
 * finished by ApiUtils.buildUrl. Paths come from literals or from ApiUrls.DuibaApi constants, and
 * buildUri parses each one into a fresh Uri.Builder, falling back to /goods for null. The three
 * signed methods share one recipe. They read the current time once and build a sign text from the
 * app version name, the channel and that time. Then they send channel, timestamp and the
 * ParamSigner.signPlain result of that text as parameters.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

import com.teltario.zenlife.AppState;

import will.utils.CommonUtils;
import will.utils.DateUtils2;

public class GoodsUrls {

    private static Uri.Builder defaultBuilder() {
        return buildUri(null);
    }

    private static Uri.Builder buildUri(String action) {
        return Uri.parse(action == null ? "/goods" : action).buildUpon();
    }

    /**
     * type and orderBy are added only when nonzero, so type 3 with orderBy 0 adds type=3 and no
     * orderBy. CommonUtils.pageOffset converts page into start, and limit is fixed at 10.
     */
    public static String getGoodsListUrl(String deviceId, int type, int orderBy, int page) {
        Uri.Builder builder = buildUri("/goods/list");
        if(type != 0)
            builder.appendQueryParameter("type", type + "");
        if(orderBy != 0)
            builder.appendQueryParameter("orderBy", orderBy + "");
        builder.appendQueryParameter("imei", deviceId)
                .appendQueryParameter("start", CommonUtils.pageOffset(page) + "")
                .appendQueryParameter("limit", "10");
        return ApiUtils.buildUrl(builder);
    }

    public static String getAutoLoginUrl(){
        // Build auto login request
        return ApiUtils.buildUrl(buildUri("/duiba/autologin"));
    }

    public static String getAutoLoginUrlWithRedirect(String url){
        return ApiUtils.buildUrl(buildUri("/duiba/autologin").appendQueryParameter("redirect", url));
    }

    public static String getRedirectSignedUrl(String url) {
        String channel = "";
        // Computed once and reused for both the timestamp parameter and the signed text, so the
        // two always match within one URL.
        String time = DateUtils2.formatTimestamp(System.currentTimeMillis(), "");
        // With version name V, channel C and time T, the text is fromclient_V followed by channel,
        // C, timestamp and T, all joined with no separators.
        String sign = "fromclient_" + AppState.getAppVersionName() + "channel"
                + channel + "timestamp" + time;
        Uri.Builder builder = buildUri(ApiUrls.DuibaApi.duibaAutoLoginUrlPath)
                .appendQueryParameter("redirect", url)
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("timestamp", time)
                .appendQueryParameter("sign", ParamSigner.signPlain(sign));
        return ApiUtils.buildUrl(builder);
    }

    public static String getPageSignedUrl() {
        String channel = "";
        String time = DateUtils2.formatTimestamp(System.currentTimeMillis(), "");
        String sign = "fromclient_" + AppState.getAppVersionName() + "channel"
                + channel + "timestamp" + time;
        // Same signing as getRedirectSignedUrl, but pageType 0 replaces the redirect parameter;
        // getPageTypeSignedUrl below lets the caller choose the pageType value.
        Uri.Builder builder = buildUri(ApiUrls.DuibaApi.duibaAutoLoginUrlPath)
                .appendQueryParameter("pageType", 0 + "")
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("timestamp", time)
                .appendQueryParameter("sign", ParamSigner.signPlain(sign));
        return ApiUtils.buildUrl(builder);
    }

    public static String getPageTypeSignedUrl(int type) {
        String channel = "";
        String time = DateUtils2.formatTimestamp(System.currentTimeMillis(), "");
        String sign = "fromclient_" + AppState.getAppVersionName() + "channel"
                + channel + "timestamp" + time;
        Uri.Builder builder = buildUri(ApiUrls.DuibaApi.duibaAutoLoginUrlPath)
                .appendQueryParameter("pageType", type + "")
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("timestamp", time)
                .appendQueryParameter("sign", ParamSigner.signPlain(sign));
        return ApiUtils.buildUrl(builder);
    }

    public static String getGoodsCodeUrl(String goods){
        return ApiUtils.buildUrl(buildUri("/goods/code")
                .appendQueryParameter("goods", goods));
    }

    public static String getBannerUrl(){
        return ApiUtils.buildUrl(buildUri("/activity/allActivityBanner"));
    }

    /**
     * Same path as getGoodsCodeUrl with the delivery fields added; address is appended last, after
     * postcode, whatever the argument order.
     */
    public static String getGoodsOrderUrl(String goods, String realname, String mobile, String address, String postcode){
        return ApiUtils.buildUrl(buildUri("/goods/code")
                .appendQueryParameter("goods", goods)
                .appendQueryParameter("realname", realname)
                .appendQueryParameter("mobile", mobile)
                .appendQueryParameter("postcode", postcode)
                .appendQueryParameter("address", address));
    }

    public static String getGoodsCodeListUrl(int type) {
        return ApiUtils.buildUrl(buildUri("/goods/code/list")
                .appendQueryParameter("type", type + "")
                .appendQueryParameter("start", "0")
                .appendQueryParameter("limit", "" ));
    }

    public static String getGoodsDefaultUrl(){
        return ApiUtils.buildUrl(buildUri(ApiUrls.DuibaApi.productPath));
    }
}
