package com.gg.migumusic.volley;

import android.app.Activity;
import android.content.Context;

import com.squareup.okhttp.e;
import com.squareup.okhttp.f;
import com.squareup.okhttp.u_2;
import com.squareup.okhttp.v;

import java.util.concurrent.TimeUnit;

public class HttpClientManager {

    private Context context;
    private u_2 client;
    private static HttpClientManager instance = null;


    private HttpClientManager(Context context) {
        this.context = context;
    }

    /**
     * The first Activity passed is kept for the life of the process.
     */
    public static synchronized HttpClientManager getInstance(Activity context) {
        if (instance == null) {
            instance = new HttpClientManager(context);
        }
        return instance;
    }


    public void execute(String url, f callback){
        // A new client is built on every call, so no client state carries over between requests.
        client = new u_2(  );
        client.a( 10L, TimeUnit.SECONDS );
        v request = new v.a_2().a(url).d();
        e call = client.a(request);
        call.a(callback);
    }
}
