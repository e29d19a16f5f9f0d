/*
 * Keeps one shared instance that queues asynchronous GET requests through OkHttp. Each execute
 * builds a new client with a 10-second connect timeout. It then enqueues the request, and the
 * result arrives through the caller's Callback on OkHttp's worker thread rather than the UI
 * thread.
 */
package com.gg.migumusic.volley;

import android.app.Activity;
import android.content.Context;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import java.util.concurrent.TimeUnit;

public class HttpClientManager {

    private Context context;
    private OkHttpClient client;
    private static HttpClientManager instance = null;


    private HttpClientManager(Context context) {
        this.context = context;
    }

    /**
     * The first caller's Activity is stored, and the argument is ignored on every later call.
     */
    public static synchronized HttpClientManager getInstance(Activity context) {
        if (instance == null) {
            instance = new HttpClientManager(context);
        }
        return instance;
    }


    public void execute(String url, Callback callback){
        // A new client is built and replaces the field on every call, so no connection pool is
        // shared between requests.
        client = new OkHttpClient(  );
        client.setConnectTimeout( 10L, TimeUnit.SECONDS );
        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        call.enqueue(callback);
    }
}
