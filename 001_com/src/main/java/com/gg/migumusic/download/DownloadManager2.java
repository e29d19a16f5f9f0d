/*
 * Shared manager created on the first getInstance call and returned unchanged afterwards, holding
 * a map from string keys to AsyncTask objects.
 */
package com.gg.migumusic.download;

import android.os.AsyncTask;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class DownloadManager2 {

    private static String tag = DownloadManager2.class.getName();
    /**
     * Each single map call is synchronized; iterating needs a lock on the map.
     */
    private final Map<String, AsyncTask> tasks = Collections.synchronizedMap(new HashMap<>());
    public static DownloadManager2 instance;

    public static DownloadManager2 getInstance() {
        if (instance == null) {
            instance = new DownloadManager2();
        }
        return instance;
    }

    public void download(String url) {
    }

}
