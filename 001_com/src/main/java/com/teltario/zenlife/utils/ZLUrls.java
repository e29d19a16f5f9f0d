/*
 * Builds request URL strings for album and subscription endpoints. Each method parses a path
 * constant from ApiUrls into a Uri.Builder, may append query parameters, and hands the builder to
 * one of three ApiUtils finishers. Most finish with ApiUtils.buildUrl. The two SubscribeApi
 * getters and the wallpaper, theme, banner, rank, search and download getters use
 * ApiUtils.buildHostUrl instead. The two signed getters add an MD5 sign over the app version and a
 * timestamp, then finish with ApiUtils.buildCommonUrl. No state is kept, so the methods can be
 * called in any order.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.models.CategoryCard;
import com.teltario.zenlife.models.ZLItem;

import java.util.List;

import will.utils.DateUtils2;
import will.utils.HashUtils;

public class ZLUrls {
    /**
     * Uri.parse plus buildUpon gives each caller a fresh mutable builder, so appending parameters
     * never touches the ApiUrls constant it started from.
     */
    private static Uri.Builder buildBuilder(String path) {
        return Uri.parse(path).buildUpon();
    }
    public static String getAppUrl() {
       Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumPath);
       return ApiUtils.buildUrl(builder);
    }

    public static String getAlbumAppUrl(String id) {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getAlbumHotWordsUrl(String id){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumListPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getMoreAppsUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumDeletePath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getHotWordsUrlForList(List<String> list){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumListPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getConfigUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumSearchDeletePath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getFindUrl() {
       Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumFlowPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getAlbumUrl(String id, ZLItem... items) {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumItemsPath)
                .appendQueryParameter("id", id);
        return ApiUtils.buildUrl(builder);
    }

    /**
     * Appends one repeated item key per element, in argument order, after id, and Uri.Builder
     * percent-encodes each value. For id 7 and items a and b the query becomes id=7&item=a&item=b.
     * With no items only id is sent.
     */
    public static String getAlbumItemsUrl(String id, String... items) {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumItemsPath)
                .appendQueryParameter("id", id);
        for (String zlItem : items) {
            builder.appendQueryParameter("item", zlItem);
        }
        return ApiUtils.buildUrl(builder);
    }

    public static String getCategoryUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumItemsDeletePath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getHotWordsUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumListPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getAlbumBaseUrl(final String id) {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumItemsPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getAppDetailUrl(String name){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumSubjectPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getHotWordsListUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumListPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getStoreUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumCategoryItemPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getStoreCategoryUrl() {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumCardListPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getStoreAppsUrl(CategoryCard card) {
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumCardPath);
        return ApiUtils.buildUrl(builder);
    }

    public static String getRecommendUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumUpdatePath);
        return ApiUtils.buildUrl(builder);
    }

    /**
     * From here the getters finish with ApiUtils.buildHostUrl rather than ApiUtils.buildUrl, so
     * moving a getter between the two changes how ApiUtils completes its URL.
     */
    public static String getCustomUrlB(){
        Uri.Builder builder = buildBuilder(ApiUrls.SubscribeApi.subscribeSavePath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getCustomUrlA(){
        Uri.Builder builder = buildBuilder(ApiUrls.SubscribeApi.subscribeAlbumPath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getWallpaperListUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumAutoPlayPath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getThemeListUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.shoppingPath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getBannerUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumMoreUrlPath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getRankUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.expandBannerPath);
        return ApiUtils.buildHostUrl(builder);
    }
    public static String getSearchUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.scenicSpotBannerPath);
        return ApiUtils.buildHostUrl(builder);
    }

    public static String getDownloadUrl(){
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.miguMusicPath);
        return ApiUtils.buildHostUrl(builder);
    }

    public static String getSignedProxyUrl(String url) {
        // the sign covers the app version, the (empty) channel and the timestamp
        String timestamp = DateUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMddhhmmssSSS");
        String channel = "";
        // With the empty channel the plain text reads fromclient_, the version, then
        // channeltimestamp and the timestamp digits. The mobile number and target url are not part
        // of what is hashed.
        String plain = "fromclient_" + AppState.getAppVersionName() + "channel" + channel  + "timestamp" + timestamp;
        String sign = HashUtils.md5Utf8(plain);

        // Parameters go out in this order: url, mobile, channel, timestamp, sign. The channel is
        // sent as an empty value.
        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.albumRedirectPath)
                .appendQueryParameter("url", url)
                .appendQueryParameter("mobile", AppState.getCurrentUser().getMobile())
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("sign", sign);

        return ApiUtils.buildCommonUrl(builder);
    }

    /**
     * Computes the same sign over the same plain-text layout as getSignedProxyUrl, and only the
     * base path differs. Any change to the sign format has to be made in both methods.
     */
    public static String getSignedCallbackUrl(String url) {
        String timestamp = DateUtils2.formatTimestamp(System.currentTimeMillis(), "yyyyMMddhhmmssSSS");
        String channel = "";
        String plain = "fromclient_" + AppState.getAppVersionName() + "channel" + channel  + "timestamp" + timestamp;
        String sign = HashUtils.md5Utf8(plain);

        Uri.Builder builder = buildBuilder(ApiUrls.AlbumApi.shoujidaiUrlPath)
                .appendQueryParameter("url", url)
                .appendQueryParameter("mobile", AppState.getCurrentUser().getMobile())
                .appendQueryParameter("channel", channel)
                .appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("sign", sign);

        return ApiUtils.buildCommonUrl(builder);
    }
}
