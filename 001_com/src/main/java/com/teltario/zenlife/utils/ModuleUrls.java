/*
 * Builds two URLs from the ApiUrls.MessageApi paths msgGetPath and msgReadRecordPath, each parsed
 * into a new Uri.Builder and finished by ApiUtils.buildUrl.
 */
package com.teltario.zenlife.utils;

import android.net.Uri;

public class ModuleUrls {

    private static Uri.Builder buildUri(String module) {
        return Uri.parse(module).buildUpon();
    }

    public static String getModuleUrl(){
        return ApiUtils.buildUrl(buildUri(ApiUrls.MessageApi.msgGetPath));
    }

    public static String getModuleDetailUrl(){
        return ApiUtils.buildUrl(buildUri(ApiUrls.MessageApi.msgReadRecordPath));
    }
}
