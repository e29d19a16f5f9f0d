/*
 * Produces the single ad URL: defaultBuilder passes null to buildUri, which falls back to
 * ApiUrls.FeedbackApi.feedbackPath, and ApiUtils.buildUrl turns that builder into the returned
 * string.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

public class AdUrls {

    private static Uri.Builder defaultBuilder() {
        return buildUri(null);
    }

    private static Uri.Builder buildUri(String action) {
        return Uri.parse(action == null ? ApiUrls.FeedbackApi.feedbackPath : action).buildUpon();
    }

    public static String getAdUrl() {
        return ApiUtils.buildUrl(defaultBuilder());
    }

}
