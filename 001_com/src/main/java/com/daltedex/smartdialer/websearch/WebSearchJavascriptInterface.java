package com.daltedex.smartdialer.websearch;

import android.webkit.JavascriptInterface;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.FileUtil;

import java.io.File;

/**
 * What the yellow-page pages may call from JavaScript: read the SDK's string settings (city,
 * location and the like that the pages share with the app), write keys of their own (not the
 * SDK's settings, which have a preset or default value), and read the pages' index.
 */
public class WebSearchJavascriptInterface {

    @JavascriptInterface
    public String getKeyString(String key) {
        return PrefUtil.getKeyString(key);
    }

    @JavascriptInterface
    public void setKeyString(String key, String value) {
        if (!PrefUtil.hasPresetOrDefault(key)) PrefUtil.setKey(key, value);
    }

    /** index.json of the SDK's web-pages folder, or null when there is none. */
    @JavascriptInterface
    public String getIndexJson() {
        File dir = LocalFileProvider.webPagesDir();
        return dir == null ? null : FileUtil.readFromFile(dir.getPath(), "index.json", false);
    }
}
