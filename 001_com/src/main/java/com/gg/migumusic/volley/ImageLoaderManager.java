/*
 * Provides one shared Volley ImageLoader backed by a BitmapLruCache, together with helpers for the
 * RequestQueue it wraps. getInstance creates the instance lazily, and later calls ignore their
 * queue and context arguments. The constructor stores the queue first and then builds the loader,
 * because initImageLoader reads requestQueue. The loader is static, so constructing another
 * instance through the public constructor replaces the loader that every caller shares.
 */
package com.gg.migumusic.volley;

import android.app.ActivityManager;
import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;

/**
 * 图片加载器： 使用了带全局缓存的ImageLoader;
 * 说明： Volley实现了一个ImageLoader的类来加载捕获图片。
 * 这个类比ImageRequest类更加灵活和高效（并且可以配置），
 * 因为它使用了一个ImageCache去保存缓存的结果。
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance = null;
    private static ImageLoader imageLoader;
    private RequestQueue requestQueue;

    public ImageLoaderManager(RequestQueue queue, Context context) {
        requestQueue = queue;
        initImageLoader( context );

    }

    /**
     * The check is not synchronized, so it expects to be called from one thread, such as the UI
     * thread.
     */
    public static ImageLoaderManager getInstance(RequestQueue queue, Context context) {
        if (instance == null) {
            instance = new ImageLoaderManager( queue, context );
        }
        return instance;
    }

    //初始化ImageLoader
    public void initImageLoader(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE ));
        int memClass = am.getMemoryClass();//单位：M
        // For example, a memory class of 64 gives 1024 * 1024 * 64 / 8 = 8,388,608 bytes, about 8
        // MB of cache.
        int maxSize = 1024 * 1024 * memClass / 8;//取应用内存的1/8 单位：B

        // requestQueue must already be assigned, or the loader is built around a null queue.
        imageLoader = new ImageLoader( requestQueue, new BitmapLruCache( maxSize ) );
    }


    /**
     * 获取RequestQueue 实例
     */
    public RequestQueue getRequestQueue() {
        if (requestQueue != null) {
            return requestQueue;
        } else {
            throw new IllegalStateException( "RequestQueue not initialized" );
        }
    }

    //添加请求到队列
    public void addToRequestQueue(Request<?> req, Object tag) {
        // A null tag leaves any tag already on the request unchanged.
        if (tag != null) {
            req.setTag( tag );
        }
        requestQueue.add( req );
    }

    //取消指定Tag的请求
    public void cancelAll(Object tag) {
        // Only requests carrying this exact tag are cancelled, so requests added with a null tag
        // cannot be cancelled here.
        requestQueue.cancelAll( tag );
    }


    public ImageLoader getImageLoader() {
        if (imageLoader != null) {
            return imageLoader;
        } else {
            throw new IllegalStateException( "imageloader没有实例?" );
        }
    }
}
