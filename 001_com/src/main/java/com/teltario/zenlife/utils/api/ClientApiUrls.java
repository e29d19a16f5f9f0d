/*
 * Builds client API URLs from relative paths. Each public method starts a builder from a path,
 * appends its query parameters and passes it to toSignedUrl. toSignedUrl resolves the builder
 * against ServerConfig.baseUrl through ApiUtils.resolveUrl. The paged methods turn a 1-based page
 * into a start offset of (page - 1) times a fixed limit and send both start and limit. Reading
 * ServerConfig.baseUrl for the first time runs ServerConfig's static block, which picks the base
 * URL.
 */
package com.teltario.zenlife.utils.api;

import android.net.Uri;

import com.teltario.zenlife.utils.ApiUtils;

import will.utils.StringUtils2;

public class ClientApiUrls {
    // ==================================================
    // Internal
    // ==================================================

    private static Uri.Builder buildBuilder(String baseUrl) {
        // Parses a bare path such as /app/get, so the builder carries no scheme or host of its
        // own. Those come from the base URL that toSignedUrl passes alongside it.
        return Uri.parse(baseUrl).buildUpon();
    }

    /**
     * ServerConfig.baseUrl is read on every call, so the result reflects whatever value that field
     * holds at that moment.
     */
    private static String toSignedUrl(Uri.Builder builder) {
        return ApiUtils.resolveUrl(ServerConfig.baseUrl, builder);
    }

    public static String getAppRankSearchUrl(String pageType, int page) {
        Uri.Builder builder = buildBuilder("/client/appRank/search");
        builder.appendQueryParameter("name", pageType);
        // With a limit of 12, page 1 gives start 0 and page 3 gives start 24. Page 0 or below
        // gives a negative start.
        int start = (page-1) * 12;
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("limit", "" + 12);

        return toSignedUrl(builder);
    }

    public static String getAppCategoryUrl(String category) {
        Uri.Builder builder = buildBuilder("/app/category");
        builder.appendQueryParameter("category", category);
        return toSignedUrl(builder);
    }

    public static String getAppThemeSearchUrl(String themeName) {
        Uri.Builder builder = buildBuilder("/client/appTheme/search");
        builder.appendQueryParameter("themeName", themeName);

        return toSignedUrl(builder);
    }

    public static String getWallpaperBannerUrl(Integer count) {
        Uri.Builder builder = buildBuilder("/client/wallpaperBanner/search");
        return toSignedUrl(builder);

    }

    public static String getThemeBannerUrl(Integer count) {
        Uri.Builder builder = buildBuilder("/client/themeBanner/search");
        return toSignedUrl(builder);

    }

    public static String getWallpaperSearchUrl(Integer displayFlag, String tabFlag, Integer start, String dir) {
        Uri.Builder builder = buildBuilder("/client/wallpaper/search");
        appendSearchParameters(builder, displayFlag, tabFlag, start, dir);
        return toSignedUrl(builder);
    }

    public static String getThemeSearchUrl(Integer displayFlag, String tabFlag, Integer start, String dir) {
        Uri.Builder builder = buildBuilder("/client/theme/search");
        appendSearchParameters(builder, displayFlag, tabFlag, start, dir);
        return toSignedUrl(builder);
    }

    /**
     * Uses the same keys as the map the callers post with the URL.
     */
    private static void appendSearchParameters(Uri.Builder builder, Integer displayFlag, String tabFlag, Integer start, String dir) {
        // Numbers become text by string concatenation, so displayFlag 1 and start 40 are sent as
        // displayFlag=1 and start=40. A null displayFlag or start is sent as the text null.
        builder.appendQueryParameter("displayFlag", "" + displayFlag)
                .appendQueryParameter("tabFlag", tabFlag)
                .appendQueryParameter("start", "" + start)
                .appendQueryParameter("dir", dir);
    }

    public static String getUserBehaviorUrl() {
        Uri.Builder builder = buildBuilder("/userBehavior");
        return toSignedUrl(builder);
    }

    public static String getUserPointCheckUrl(String userId, String action) {
        Uri.Builder builder = buildBuilder("/userPoint/check");
        return toSignedUrl(builder);
    }

    public static String getAppBlockSearchUrl(String search, int page) {
        Uri.Builder builder = buildBuilder("/client/appBlock/search");
        builder.appendQueryParameter("pageType", search);

        int pageLimit = 1;
        // With a limit of 1 the start equals page - 1, so page 4 asks for the single block at
        // offset 3.
        int start = (page-1)*pageLimit;
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("limit", "" + pageLimit);

        return toSignedUrl(builder);
     }

    public static String getAppRecommendUrl(String type ) {
        Uri.Builder builder = buildBuilder("/app/recommend");
        builder.appendQueryParameter("appCardType", type);

        return toSignedUrl(builder);
    }

	public static String getAppMoreUrl(String appCardType, String type, int page) {

        Uri.Builder builder = buildBuilder("/app/more");
        // appCardType is left out of the query when StringUtils2.isEmpty reports it empty. type is
        // appended in every case.
        if(!StringUtils2.isEmpty(appCardType)) {
            builder.appendQueryParameter("appCardType", appCardType);
        }
        builder.appendQueryParameter("type", type);

        int pageLimit = 20;
        // With 20 per page, page 2 gives start 20.
        int start = (page-1) * pageLimit;
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("limit", "" + pageLimit);

        return toSignedUrl(builder);
    }

	public static String getAppUpdateUrl() {
        Uri.Builder builder = buildBuilder("/app/checkUpdate");
        return toSignedUrl(builder);
    }

    public static String getAppFindUrl(String keyword, int page) {

        Uri.Builder builder = buildBuilder("/app/find");
        builder.appendQueryParameter("keyword", keyword);
        int pageLimit = 20;
        // Uses the same 20-per-page scheme as getAppMoreUrl: page 1 gives start 0 and page 5 gives
        // start 80.
        int start = (page-1) * pageLimit;
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("limit", "" + pageLimit);

        return toSignedUrl(builder);
	}

	public static String getWallpaperByIdUrl(String id) {
        Uri.Builder builder = buildBuilder("/client/wallpaper/getById");
        builder.appendQueryParameter("id", id);
        return toSignedUrl(builder);
	}

	public static String getThemeByIdUrl(String id) {
        Uri.Builder builder = buildBuilder("/client/theme/getById");
        builder.appendQueryParameter("id", id);
        return toSignedUrl(builder);
	}

	public static String getAppDetailUrl(String packageName) {

        Uri.Builder builder = buildBuilder("/app/get");
        builder.appendQueryParameter("packageName", packageName);

        return toSignedUrl(builder);
    }

	public static String getHotWordsUrl() {

        Uri.Builder builder = buildBuilder("/client/app/api/3/hotWords");
        return toSignedUrl(builder);
    }

	public static String getClientConfigUrl() {
        Uri.Builder builder = buildBuilder("/client/config");
        return toSignedUrl(builder);
    }

    public static String getStoreCategoryUrl(String type) {

        Uri.Builder builder = buildBuilder("/store/category");
        builder.appendQueryParameter("tag", type);

        return toSignedUrl(builder);
	}

    public static String getStoreAppsUrl(String category, int page) {
        Uri.Builder builder = buildBuilder("/store/apps");
        builder.appendQueryParameter("category", category);

        int pageLimit = 20;
        // Page 3 gives start 40 with a limit of 20.
        int start = (page-1) * pageLimit;
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("limit", "" + pageLimit);

        return toSignedUrl(builder);
    }

	public static String getAppClickUrl() {
        Uri.Builder builder = buildBuilder("/appCnt/click");
        return toSignedUrl(builder);
    }

	public static String getAppBlockByTypeUrl(String pageType) {
        // Uses the same path and pageType key as getAppBlockSearchUrl, but sends no start or
        // limit.
        Uri.Builder builder = buildBuilder("/client/appBlock/search");
        builder.appendQueryParameter("pageType", pageType);

        return toSignedUrl(builder);
    }
}
