package com.teltario.zenlife.app.stats;

import android.net.Uri;

import com.teltario.zenlife.utils.ApiUtils;

/**
 * <p>
 * Provides static helper methods to construct complete URIs.
 * <p>
 *
 */
public class AppUriHelper extends ApiUtils {
    /**
     * Creates a URL from the passed in {@link android.net.Uri.Builder} object.
     *
     * @param uriBuilder
     *      the passed in Uri.Builder object to be used to create the URL.
     * @return the created URL.
     */
    public static String buildUri(Uri.Builder uriBuilder) {
        // Only forwards to ApiUtils.buildUrl, so the resulting URL's form is decided there.
        return ApiUtils.buildUrl(uriBuilder);
    }

}
