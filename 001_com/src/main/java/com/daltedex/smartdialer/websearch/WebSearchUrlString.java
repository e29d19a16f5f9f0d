package com.daltedex.smartdialer.websearch;

import com.daltedex.eden.Activator;
import com.daltedex.pref.PrefUtil;
import com.daltedex.touchlife.TouchLife;

public class WebSearchUrlString {
    // provider 名称插入到 "content://local.file." 与末尾 "/" 之间
    public static final String defaultBaseUrl = new StringBuilder("content://local.file./").insert(21, PrefUtil.getKeyString("PROVIDER_NAME")).toString();
    public static final String INDEX_V2_URL = "http://search.oem.vendor.example/res/";
    /**
     * Starts as the default and is changed only by the static block below, so every page getter
     * sees the same value for the life of the process.
     */
    private static String baseUrl = defaultBaseUrl;

    static {
        if (null != TouchLife.getTouchLifeAssist() && null != TouchLife.getTouchLifeAssist().getProviderName()) {
            baseUrl = baseUrl.replace(TouchLife.getTouchLifeAssist().getProviderName(), defaultBaseUrl);
        }
    }

    private static final String baseUrl_online = "content://local.file.provider/";

    public static String modifyUrl(String url) {
        // Without an assist or a provider name the url is returned unchanged.
        if (null != TouchLife.getTouchLifeAssist() && null != TouchLife.getTouchLifeAssist().getProviderName()) {
            url = url.replace(TouchLife.getTouchLifeAssist().getProviderName(), defaultBaseUrl);
        }
        return url;

    }

    public static String getHomePageUrl() {
        return baseUrl + "index.html";
    }

    public static String getPermissionPageUrl() {
        return baseUrl + "permission.html";
    }

    public static String getNavigatePageUrl() {
        return baseUrl + "navigate.html";
    }

    public static String getSectionPageUrl() {
        return baseUrl + "index_section.html";
    }

    public static String getSearchPageUrl() {
        return baseUrl + "search.html";
    }

    public static String getBaseUrl() {
        return baseUrl;
    }

    public static String getBaseUrlOnline() {
        return baseUrl_online;
    }

    public static boolean isLegalUrl(String uri) {
        // Any string starting with "tel" is rejected; every other string, including an empty one,
        // counts as legal.
        return !uri.startsWith("tel");
    }

    public static boolean isOnlineUrl(String uri) {
        // Null gives false, and both http: and https: links count as online.
        return uri != null && (uri.startsWith("http") || uri.startsWith("https"));
    }

    public static String getUserOrderUrl() {
        // Ends with "from=", so callers append the source value themselves.
        return "http://search.oem.vendor.example/page/my_orders.html?from=";
    }

    public static String getCouponUrl() {
        // The token is fetched on each call, so a refreshed token goes into the next URL.
        return "https://search.oem.vendor.example/page_v3/activity_recharge_price.html?_token=" + Activator.getToken();
    }

}
