package com.teltario.testing;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

import java.io.InputStream;

/**
 * Test host's wallpaper service. Robolectric 4.18.1's own WallpaperManager shadow needs a class
 * that SDK 35 lacks, so this one stands in (listed in robolectric.properties): it keeps the last
 * wallpaper set, and starts with a plain one.
 */
@Implements(WallpaperManager.class)
public class WallpaperManagerShadow {
    private static WallpaperManager instance;
    private static Bitmap wallpaper;

    @Implementation
    protected static WallpaperManager getInstance(Context context) {
        if (instance == null) {
            instance = Shadow.newInstanceOf(WallpaperManager.class);
        }
        return instance;
    }

    @Implementation
    protected Drawable getDrawable() {
        if (wallpaper == null) {
            wallpaper = Bitmap.createBitmap(108, 192, Bitmap.Config.ARGB_8888);
            wallpaper.eraseColor(Color.DKGRAY);
        }
        return new BitmapDrawable(wallpaper);
    }

    @Implementation
    protected void setBitmap(Bitmap bitmap) {
        wallpaper = bitmap;
    }

    @Implementation
    protected void setStream(InputStream data) {
        wallpaper = BitmapFactory.decodeStream(data);
    }

    @Implementation
    protected void setResource(int resid) {
        wallpaper = null;
    }

    @Implementation
    protected Intent getCropAndSetWallpaperIntent(Uri imageUri) {
        return new Intent("android.service.wallpaper.CROP_AND_SET_WALLPAPER").setData(imageUri);
    }

    public static Bitmap getWallpaper() {
        return wallpaper;
    }

    @Resetter
    public static void reset() {
        instance = null;
        wallpaper = null;
    }
}
