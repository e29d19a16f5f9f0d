package com.gg.migumusic.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import com.gg.migumusic.app.AppState;
import com.gg.migumusic.volley.RequestManager;

/**
 * 网络图片加载：通过Volley的ImageLoader（带内存缓存）把图片显示到ImageView。
 * The view shows the default picture until the image arrives, and keeps it when loading fails.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private Context context;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    /**
     * Sets the context that requests go through; without it the app context from AppState is used.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Shows url in imageView. defaultRes is shown while loading and when url is null or fails;
     * with fitView the picture is scaled to fill the view.
     */
    public void displayImage(String url, final ImageView imageView, boolean fitView, final int defaultRes) {
        imageView.setImageResource(defaultRes);
        if (fitView) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (url == null || url.length() == 0) {
            return;
        }
        imageView.setTag(url);
        final String requested = url;
        RequestManager.getInstance(context()).getImageLoader().get(url, new ImageListener() {
            @Override
            public void onResponse(ImageContainer response, boolean isImmediate) {
                Bitmap bitmap = response.getBitmap();
                // A recycled row may show another url by now.
                if (bitmap != null && requested.equals(imageView.getTag())) {
                    imageView.setImageBitmap(bitmap);
                }
            }

            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
    }

    public void loadImage(String url, ImageView imageView, boolean fitView, int defaultRes) {
        displayImage(url, imageView, fitView, defaultRes);
    }

    private Context context() {
        return context != null ? context : AppState.getAppContext();
    }
}
