/*
 * Builds the two stock API URLs by parsing the paths in ApiUrls.StockApi into Uri builders and
 * passing them to ApiUtils, the primary through buildHostUrl and the secondary through buildUrl.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

public class UrlHelper {
    private static Uri.Builder parseUriBuilder(String url) {
        return Uri.parse(url).buildUpon();
    }

    public static String buildPrimaryUrl() {
        return ApiUtils.buildHostUrl(parseUriBuilder(ApiUrls.StockApi.stockPath));
    }

    public static String buildSecondaryUrl() {
        return ApiUtils.buildUrl(parseUriBuilder(ApiUrls.StockApi.stockMorePath));
    }
}
