package com.gg.migumusic.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.Map;

/**
 * Owns one Volley RequestQueue and offers cached string GET and POST calls, optionally with custom
 * headers, plus image loading. The queue is created from the context passed to the first
 * getInstance call. Image methods reach ImageLoaderManager.getInstance with this same queue, so
 * the first of them to run binds the shared ImageLoader to it. Responses and errors reach the
 * caller's Volley listeners. No body parameters are ever supplied, because getParams is not
 * overridden in any request built here.
 */
public class RequestManager {

    private final Context context;
    private final RequestQueue requestQueue;
    private static RequestManager instance = null;


    private RequestManager(Context context) {

        this.context = context;
        // Volley.newRequestQueue creates the queue and starts its dispatcher threads at once, so
        // requests added later begin without any further setup.
        this.requestQueue = Volley.newRequestQueue(context);
    }

    /**
     * The check is unsynchronized, and later context arguments are ignored once the instance
     * exists.
     */
    public static RequestManager getInstance(Context context) {
        if (instance == null) {
            instance = new RequestManager(context);
        }
        return instance;
    }

    public void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener);
        request.setShouldCache(Boolean.TRUE);
        requestQueue.add(request);
    }

    /**
     * The caller's map object itself is returned as the header set when Volley builds the request,
     * so changes made to it before the request is sent still apply.
     */
    public void get(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,final Map<String, String> map) {
        StringRequest request = new StringRequest(Request.Method.GET, url, listener, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return map;
            }
        };
        request.setShouldCache(Boolean.TRUE);
        requestQueue.add( request );
    }

    /**
     * No body is attached, because getParams is not overridden, so this posts only to the URL.
     */
    public void post(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener);
        request.setShouldCache(Boolean.TRUE);
        requestQueue.add(request);
    }

    public void post(String url, Response.Listener<String> listener, Response.ErrorListener errorListener,final Map<String, String> map) {
        StringRequest request = new StringRequest(Request.Method.POST, url, listener, errorListener) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {

                return map;
            }
        };
        request.setShouldCache( Boolean.TRUE );
        requestQueue.add( request );
    }

    /**
     * Image requests are marked not to cache, unlike the string requests above, which all set
     * caching on.
     */
    public void addImageRequest(ImageRequest imageRequest) {
        imageRequest.setShouldCache( Boolean.FALSE );
        requestQueue.add(imageRequest);
    }

    public void loadImage(ImageView imageView, int defaultImageResId, int errorImageResId, String url) {
        // This call returns the shared loader, creating the ImageLoaderManager around this class's
        // queue if it does not exist yet.
        ImageLoader imageLoader = ImageLoaderManager.getInstance( requestQueue, context ).getImageLoader();
        //虚拟接口
        ImageLoader.ImageListener ImageListener = ImageLoader.getImageListener( imageView,
                defaultImageResId, errorImageResId);
        imageLoader.get( url, ImageListener );
    }

    public Bitmap loadBitmap(ImageView imageView, int defaultImageResId, int errorImageResId, String url) {
        ImageLoader imageLoader = ImageLoaderManager.getInstance( requestQueue, context ).getImageLoader();
        //虚拟接口
        ImageLoader.ImageListener ImageListener = ImageLoader.getImageListener( imageView,
                defaultImageResId, errorImageResId);
        // Volley returns a container at once. Its bitmap is non-null only on a memory-cache hit,
        // and otherwise the image arrives later through the listener and this method returns null.
        return imageLoader.get( url, ImageListener ).getBitmap();
    }

    public ImageLoader getImageLoader(){
        return ImageLoaderManager.getInstance( requestQueue, context ).getImageLoader();
    }

}
