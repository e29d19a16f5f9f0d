/*
 * Builds news request URLs from ApiUrls.NewsApi paths and one literal category path, each parsed
 * into a fresh Uri.Builder. The methods down to getListUrlByChannel finish through
 * ApiUtils.buildUrl, and those from getFeedUrl on finish through ApiUtils.buildHostUrl. Apart from
 * getVersionUrl, which reads a shared static time, nothing here reads shared state.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

import com.teltario.zenlife.AppState;

public class NewsUrls {

    private static Uri.Builder defaultBuilder() {
        return buildUri(null);
    }

    private static Uri.Builder buildUri(String action) {
        return Uri.parse(action == null ? ApiUrls.NewsApi.newsPath : action).buildUpon();
    }

    /**
     * defaultBuilder supplies ApiUrls.NewsApi.newsPath, and the id is added as a query value.
     */
    public static String getDetailUrl(String id) {
        return ApiUtils.buildUrl(defaultBuilder().appendQueryParameter("", id));
    }

    public static String getListUrlSince(String lastTime) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.NewsApi.newsListPath).appendQueryParameter("", lastTime));
    }

    public static String getTopicUrl(String lastTime) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.NewsApi.newsItemsPath));
    }

    /**
     * Reads AppState.NewsQueueHolder.lastQueryTime at call time, so the URL carries whatever value
     * was stored last; concatenation turns it into text.
     */
    public static String getVersionUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.NewsApi.newsListLbsPath)
                .appendQueryParameter("", "" + AppState.NewsQueueHolder.lastQueryTime));
    }

    public static String getRecommendUrl() {
        return ApiUtils.buildUrl(buildUri(ApiUrls.NewsApi.newsAlbumListPath));
    }

    /**
     * The only path here given as a literal rather than an ApiUrls constant.
     */
    public static String getNewsCategoryUrl() {
        return ApiUtils.buildUrl(buildUri("/category/list/news"));
    }

    /**
     * topic is appended before channel. Uri.Builder encodes both, so a channel of "a&b" is sent as
     * a%26b and cannot split the query.
     */
    public static String getListUrlByChannel(String topic, String channel) {
        return ApiUtils.buildUrl(buildUri(ApiUrls.NewsApi.newsListPath)
                .appendQueryParameter("", topic)
                .appendQueryParameter("channel", channel));
    }

    public static String getFeedUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsCategoryPath));
    }

    public static String getHotNewsUrl()
    {
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsHotPath));
    }

    public static String getTopNewsUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsByCategoryPath));
    }

    public static String getNewsBannerUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsBannerPath));
    }

    public static String getCommentListUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsSubscribePath));
    }

    public static String getFavoriteUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.newsSubscribeSavePath));
    }

    public static String getNewsSearchUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsCategoryPath));
    }

    public static String getSlideUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsHotPath));
    }

    public static String getTagUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsByCategoryPath));
    }

    public static String getShareUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsBannerPath));
    }

    public static String getNoticeUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsSubscribePath));
    }

    public static String getNewsCountUrl(){
        return ApiUtils.buildHostUrl(buildUri(ApiUrls.NewsApi.chinaNewsSubscribeSavePath));
    }
}
