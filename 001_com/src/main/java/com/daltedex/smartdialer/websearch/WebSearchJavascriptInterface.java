package com.daltedex.smartdialer.websearch;

import android.webkit.JavascriptInterface;

import com.daltedex.pref.PrefUtil;

/**
 * What the yellow-page pages may call from JavaScript: read and write the SDK's string settings
 * (city, location and the like that the pages share with the app).
 */
public class WebSearchJavascriptInterface {

    @JavascriptInterface
    public String getKeyString(String key) {
        return PrefUtil.getKeyString(key);
    }

    @JavascriptInterface
    public void setKeyString(String key, String value) {
        PrefUtil.setKey(key, value);
    }
}
