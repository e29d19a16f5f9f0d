package com.teltario.zenlife.appcenter.utils;

import android.net.Uri;

import will.utils.StringUtils2;

/**
 * Addresses of the download site's open API (categories, their apps, app details, search), which
 * answers plain JSON (see JsonResult).
 */
public class WandoujiaUrls {

    public static final String HOST = com.teltario.ServerSetting.url("http://api.wandoujia.com/v1");

    /**
     * Page size of a category's app list.
     */
    public static final int PAGE_SIZE = 20;

    private static String build(Uri.Builder builder) {
        return HOST + builder.toString();
    }

    /**
     * type is "APP" or "GAME".
     */
    public static String categoriesUrl(String type) {
        Uri.Builder builder = Uri.parse("/categories").buildUpon();
        builder.appendQueryParameter("type", type);
        return build(builder);
    }

    /**
     * Pages are 1-based.
     */
    public static String categoryAppsUrl(String category, int page) {
        Uri.Builder builder = Uri.parse("/apps").buildUpon();
        builder.appendQueryParameter("tag", category);
        builder.appendQueryParameter("start", "" + (page - 1) * PAGE_SIZE);
        builder.appendQueryParameter("max", "" + PAGE_SIZE);
        return build(builder);
    }

    public static String appDetailUrl(String packageName) {
        return build(Uri.parse("/apps/" + Uri.encode(packageName)).buildUpon());
    }

    /**
     * Empty type, fields or sort are left out of the query.
     */
    public static String searchUrl(String keyword, int start, int max, String type, String fields, String sort) {
        Uri.Builder builder = Uri.parse("/search").buildUpon();
        builder.appendQueryParameter("q", keyword);
        builder.appendQueryParameter("start", "" + start);
        builder.appendQueryParameter("max", "" + max);
        if (!StringUtils2.isEmpty(type)) {
            builder.appendQueryParameter("type", type);
        }
        if (!StringUtils2.isEmpty(fields)) {
            builder.appendQueryParameter("opt_fields", fields);
        }
        if (!StringUtils2.isEmpty(sort)) {
            builder.appendQueryParameter("sort", sort);
        }
        return build(builder);
    }
}
