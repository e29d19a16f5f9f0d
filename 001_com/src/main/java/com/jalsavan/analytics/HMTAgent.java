package com.jalsavan.analytics;

import android.content.Context;

import com.jalsavan.analytics.common.Logger;
import com.jalsavan.analytics.dao.LogStore;
import com.jalsavan.analytics.upload.UploadManager;

/**
 * Entry of the analytics agent: starting it uploads what the cache file holds.
 */
public class HMTAgent {

    /**
     * Reads the cache file and, if there is one, uploads it in batches on a background thread.
     * The second argument is not read; the only caller passes null.
     */
    public static void initialize(Context context, String[] args) {
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        new Thread(new Runnable() {
            @Override
            public void run() {
                String cached = LogStore.load(appContext);
                if (cached == null) {
                    Logger.log("UploadService", "nothing cached");
                    return;
                }
                new UploadManager(appContext, cached).flush();
            }
        }, "hmt-upload").start();
    }
}
