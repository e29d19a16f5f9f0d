package com.daltedex.smartdialer.webview;

import com.daltedex.usage.UsageUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Times the loading of the index page and records it as usage (start to finish, or the error).
 */
class PageLoadingStat {

    private String mUrl;
    private long mStart;

    void onPageStarted(String url) {
        mUrl = url;
        mStart = System.currentTimeMillis();
    }

    void onReceiveError(int errorCode, String failingUrl) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "page_loading_error");
        map.put("url", failingUrl);
        map.put("error", errorCode);
        UsageUtil.record("path_page_loading", map);
    }

    void onPageFinished(String url, String from, boolean cached, boolean local, boolean proxy, int retry) {
        if (mUrl == null || !mUrl.equals(url)) {
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "page_loading");
        map.put("url", url);
        map.put("duration", System.currentTimeMillis() - mStart);
        UsageUtil.record("path_page_loading", map);
        mUrl = null;
    }
}
