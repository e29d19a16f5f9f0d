/*
 * Volley network image view that records each URL passed to setImageUrl before the Volley base
 * class loads it, and offers a method that asks the Java runtime to run garbage collection.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

public class VideoNetworkImageView extends NetworkImageView {

    private String imageUrl;
    private Bitmap bitmap;

    public VideoNetworkImageView(Context context) {
        this(context, null);
    }

    public VideoNetworkImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoNetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageUrl(String url, ImageLoader imageLoader) {
        imageUrl = url;
        super.setImageUrl(imageUrl, imageLoader);
    }

    public void collectGarbage() {
        // System.gc is only a request; the runtime may ignore it or collect later.
        System.gc();
    }
}
