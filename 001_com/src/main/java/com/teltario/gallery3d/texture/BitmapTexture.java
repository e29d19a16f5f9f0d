/*
 * Supplies a fixed caller-given bitmap as the source bitmap. The constructor asserts that it is
 * non-null and not recycled, and onBitmapSet does nothing.
 */
package com.teltario.gallery3d.texture;

import android.graphics.Bitmap;

import junit.framework.Assert;

public class BitmapTexture extends BorderedTexture {
    protected Bitmap mBitmap;

    public BitmapTexture(Bitmap bitmap) {
        this(bitmap, false);
    }

    public BitmapTexture(Bitmap bitmap, boolean hasBorder) {
        super(hasBorder);
        Assert.assertTrue(bitmap != null && !bitmap.isRecycled());
        mBitmap = bitmap;
    }

    @Override
    protected void onBitmapSet(Bitmap bitmap) {
    }

    @Override
    protected Bitmap getSourceBitmap() {
        return mBitmap;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

}
