/*
 * Holds server constants and picks the base URL for API requests once, when the class is first
 * loaded. The choice depends on AppState's release flag and its isScCmcc check. ClientApiUrls
 * resolves its paths against baseUrl, and the http helpers derive plain-http variants from it.
 */
package com.teltario.zenlife.utils.api;

import com.teltario.zenlife.AppState;

import will.utils.NetworkUtils2;

public class ServerConfig {
    public static final String IP_BASE_URL = com.teltario.ServerSetting.url("https://203.0.113.10/zenlife_origin");

    public static final String DOMAIN_BASE_URL = com.teltario.ServerSetting.url("https://primary.example/zenlife_origin");

    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded; charset=UTF-8";

    public static final String CONTENT_TYPE_MULTIPART = "multipart/form-data";

    public static final String PATH_APP_CLICK = "/appCnt/click";

    public static final String USER_AGENT = NetworkUtils2.getDeviceInfo();


    /**
     * Starts as the domain URL, and the static block may replace it. Release builds keep the
     * domain URL and non-release builds switch to the IP URL. When isScCmcc is true the regional
     * URL replaces either of these, using the dev path outside release.
     */
    public static String baseUrl = DOMAIN_BASE_URL;
    static {

        if (!AppState.isRelease) {
            baseUrl = IP_BASE_URL;
        }

        if (AppState.isScCmcc()) {
            baseUrl = com.teltario.ServerSetting.url("https://regional.example/zenlife_origin");
            if (!AppState.isRelease) {
                baseUrl = com.teltario.ServerSetting.url("https://regional.example/zenlife_dev");
            }
        }
    }

    public static String getHttpBaseUrl() {
        return baseUrl.replace("https", "http");
    }

    public static String toHttpUrl(String httpsUrl) {
        return httpsUrl.replace("https", "http");
    }

    public static class Paths {
        public static final String APP = "/app";
        public static final String APP_RECOMMEND = "/app/recommend";
        public static final String APP_MORE = "/app/more";
        public static final String APP_CHECK_UPDATE = "/app/checkUpdate";
        public static final String APP_CATEGORY = "/app/category";
        public static final String APP_FIND = "/app/find";
        public static final String APP_GET = "/app/get";
        public static final String APP_HOT_WORDS = "/app/hotWords";

        public static final String CONFIG = "/config";
        public static final String STORE_CATEGORY = "/store/category";
        public static final String STORE_APPS = "/store/apps";
    }

}
