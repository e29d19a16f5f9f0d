/*
 * Builds the full request URLs for the mission, reward and sharing endpoints. Each public method
 * parses one path constant from ApiUrls.MissionApi through buildUri into a fresh Uri.Builder, may
 * append query parameters, and hands the builder to ApiUtils.buildHostUrl, whose string is
 * returned. The methods keep no state and can be called in any order.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

public class ActivityUrls {
    /**
     * Uri.parse gives an immutable Uri and buildUpon copies it into a new builder, so parameters
     * one caller appends never reach another call's URL.
     */
    private static Uri.Builder buildUri(String action){
        return Uri.parse(action).buildUpon();
    }

    public static String getMissionListUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.moneyPlusPath));
    }

    public static String getTaskUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.moneyPlusBannerPath));
    }

    public static String getInfoUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.moneyModulePath));
    }

    public static String getDetailUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.moneyCardsPath));
    }

    public static String getStatusUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.moneyBroadcastsPath));
    }

    public static String getConfigUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionCenterPath));
    }

    public static String getRankUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionCenterBannerPath));
    }

    public static String getMissionDetailUrl(long id){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionDetailPath));
    }

    public static String getRecordUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionAllPath));
    }

    public static String getProgressUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionAvailablePath));
    }

    public static String getOrderUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.userPropertyPath));
    }

    public static String getCategoryUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.rankPath));
    }

    public static String getSummaryUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.duibaRecordPath));
    }

    /**
     * Same path as getCategoryUrl plus a type parameter; Uri.Builder percent-encodes the value, so
     * a category of "a b" is sent as type=a%20b.
     */
    public static String getTypedUrl(String category){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.rankPath).appendQueryParameter("type", category));
    }

    public static String getCountUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.figurePath));
    }

    public static String getPagedUrl(String category, int page, int size){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.recordPath));
    }

    public static String getTypedPagedUrl(String category){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.recordPath));
    }

    public static String getHistoryUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionPath));
    }

    public static String getCouponUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.checkInPath));
    }

    public static String getAwardUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.missionDetailRootPath));
    }

    public static String getBalanceUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.displayPath));
    }

    public static String getIconUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.appMissionListPath));
    }

    public static String getBannerListUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.shareInfoPath));
    }

    /**
     * Builds exactly the same URL as getBannerListUrl, from shareInfoPath with no parameters.
     */
    public static String getBannerListUrlAlt(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.shareInfoPath));
    }

    /**
     * pos goes out unchanged as start and size as limit, so pos 20 with size 10 yields
     * start=20&limit=10; string concatenation turns the ints into text.
     */
    public static String getPagedListUrl(int pos, int size){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.shareInfoDetailPath)
                .appendQueryParameter("start", "" + pos)
                .appendQueryParameter("limit", "" + size));
    }

    /**
     * Same start and limit pair as getPagedListUrl, on userSharePath instead.
     */
    public static String getPagedNewsUrl(int pos, int size){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.userSharePath).appendQueryParameter("start", "" + pos)
                .appendQueryParameter("limit", "" + size));
    }

    /**
     * The int id is sent as the id query parameter, for example id=42.
     */
    public static String getIdUrl(int id){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.MissionApi.shareGetPath).appendQueryParameter("id", "" + id));
    }
}
