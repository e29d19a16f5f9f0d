package com.teltario.zenlife.appcenter.utils;

import android.net.Uri;

import com.teltario.zenlife.utils.ApiUrls;
import com.teltario.zenlife.utils.ApiUtils;
import com.teltario.zenlife.utils.api.ClientApiUrls;
import com.teltario.zenlife.utils.api.ServerConfig;

/**
 * The app store's addresses under the names the app center calls them by; most are the client
 * API's own (ClientApiUrls), resolved against ServerConfig.baseUrl.
 */
public class AppCenterUrls {

    public static String appInfoUrl(String packageName) {
        return ClientApiUrls.getAppDetailUrl(packageName);
    }

    public static String getAppUrl(String packageName) {
        return ClientApiUrls.getAppDetailUrl(packageName);
    }

    public static String getAppDetailUrl(String packageName) {
        return ClientApiUrls.getAppDetailUrl(packageName);
    }

    public static String appRankUrl(String pageType, int page) {
        return ClientApiUrls.getAppRankSearchUrl(pageType, page);
    }

    public static String blockSearchUrl(String pageType, int page) {
        return ClientApiUrls.getAppBlockSearchUrl(pageType, page);
    }

    public static String blockUrl(String pageType) {
        return ClientApiUrls.getAppBlockByTypeUrl(pageType);
    }

    public static String categoryUrl(String category) {
        return ClientApiUrls.getAppCategoryUrl(category);
    }

    public static String storeAppsUrl(String category, int page) {
        return ClientApiUrls.getStoreAppsUrl(category, page);
    }

    public static String checkUpdateUrl() {
        return ClientApiUrls.getAppUpdateUrl();
    }

    public static String moreUrl(String appCardType, String type, int page) {
        return ClientApiUrls.getAppMoreUrl(appCardType, type, page);
    }

    public static String findUrl(String keyword, int page) {
        return ClientApiUrls.getAppFindUrl(keyword, page);
    }

    /**
     * The first page of the store search; the caller posts start and limit.
     */
    public static String searchUrl(String keyword) {
        return ClientApiUrls.getAppFindUrl(keyword, 1);
    }

    public static String hotSearchUrl() {
        return ClientApiUrls.getHotWordsUrl();
    }

    public static String themeSearchUrl(String themeName) {
        return ClientApiUrls.getAppThemeSearchUrl(themeName);
    }

    public static String getRecommendUrl(String appCardType) {
        return ClientApiUrls.getAppRecommendUrl(appCardType);
    }

    public static String getAppConfigUrl() {
        return ClientApiUrls.getClientConfigUrl();
    }

    /**
     * The launcher folder an installed package belongs in.
     */
    public static String folderUrl(String packageName) {
        Uri.Builder builder = Uri.parse("/app/folder").buildUpon();
        builder.appendQueryParameter("packageName", packageName);
        return ApiUtils.resolveUrl(ServerConfig.baseUrl, builder);
    }

    /**
     * Games played without install, count of them from offset.
     */
    public static String cloudGamesUrl(int count, int offset) {
        Uri.Builder builder = Uri.parse("/games").buildUpon();
        builder.appendQueryParameter("num", "" + count);
        builder.appendQueryParameter("offset", "" + offset);
        return ApiUtils.resolveUrl(ApiUrls.XCPLAY_HOST, builder);
    }

    public static String getListUrl(int count, int offset) {
        return cloudGamesUrl(count, offset);
    }
}
