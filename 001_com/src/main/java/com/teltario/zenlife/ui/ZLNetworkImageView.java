package com.teltario.zenlife.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;

/**
 * A network image that can be drawn round or with rounded corners.
 */
public class ZLNetworkImageView extends NetworkImageView {

    private boolean round;
    private int borderRadius;
    private final Path clip = new Path();
    private final RectF bounds = new RectF();

    public ZLNetworkImageView(Context context) {
        super(context);
    }

    public ZLNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadImageUrl(String url, ImageLoader imageLoader) {
        setImageUrl(url, imageLoader);
    }

    /** With no address to load, a picture already set (setImageBitmap) stays on layout instead of giving way to the default. */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (!TextUtils.isEmpty(getImageURL()) || getDrawable() == null) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    public void setRound(boolean round) {
        this.round = round;
        invalidate();
    }

    public void setBorderRadius(int radius) {
        this.borderRadius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (round || borderRadius > 0) {
            bounds.set(0, 0, getWidth(), getHeight());
            float r = round ? Math.min(getWidth(), getHeight()) / 2f : borderRadius;
            clip.reset();
            clip.addRoundRect(bounds, r, r, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
