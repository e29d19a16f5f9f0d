/*
 * Sets the device wallpaper from a file path, a content Uri, a drawable resource id or an
 * InputStream, so that the image's height fits the given screen height. setWallpaper picks one
 * private helper by source type. Every helper is static synchronized, so decoding and scaling from
 * different threads run one at a time on the class lock. A source that already has the screen
 * height goes to WallpaperManager unchanged. Otherwise it is decoded, scaled by screenHeight
 * divided by its height on both axes to keep the aspect ratio, and set from a new background
 * thread. IOExceptions from WallpaperManager are printed rather than thrown.
 */
package com.teltario.launcher3.theme.util;

import android.app.WallpaperManager;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperUtils {

    /**
     * Source-type codes for setWallpaper; each one fixes the class that the source object is cast
     * to.
     */
    public static final int TYPE_PATH = 0;
    public static final int TYPE_URI = 1;
    public static final int TYPE_RESOURCE = 2;
    public static final int TYPE_STREAM = 3;

/**
 * if the wallpaper size is correspond to the screen's height, it will be set immediately. or it
 * must resize first.
 */
    public static synchronized void setWallpaper(final Context context, int sourceType,
                                                 final Object source, final int screenHeight) {

        // source must be the class matching sourceType (String, Uri, Integer, InputStream) or
        // the cast throws; a null object or unknown type does nothing.
        switch (sourceType) {
            case TYPE_PATH:
                String path = (String) source;
                if (path != null) {
                    setWallpaperFromPath(context, path, screenHeight);
                }
                break;
            case TYPE_URI:
                Uri uri = (Uri) source;
                if (uri != null) {
                    setWallpaperFromUri(context, uri, screenHeight);
                }
                break;
            case TYPE_RESOURCE:
                Integer res = (Integer) source;
                if (res != null) {
                    setWallpaperFromResource(context, res, screenHeight);
                }
                break;
            case TYPE_STREAM:
                InputStream is = (InputStream) source;
                if (is != null) {
                    setWallpaperFromStream(context, is, screenHeight);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Reads only the image bounds first, so the height check needs no full decode; the full bitmap
     * is loaded only when it must be scaled.
     */
    private static synchronized void setWallpaperFromPath(final Context context, String path,
                                                          final int screenHeight) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            // With inJustDecodeBounds set, decodeFile returns no bitmap and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            //image already matches the screen height
            if (options.outHeight == screenHeight) {
                // Equal height: the file's bytes go to WallpaperManager unchanged, on the caller's
                // thread, with no re-encoding.
                wallpaperManager.setStream(new FileInputStream(path));
            } else {

                // Example: a 1080x1920 image with screenHeight 2400 gives 1.25, so the scaled
                // bitmap is 1350x2400; a 4000-pixel-high image gives 0.6.
                float scaleRatio = (float) (screenHeight) / options.outHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleRatio, scaleRatio);
                // If the file can't be decoded this returns null, and the next line then throws;
                // the outer catch only prints it.
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // The new bitmap's size comes from applying the matrix to the whole source
                // rectangle, and filter=true smooths the resampled pixels.
                bitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix,
                                true);
                final Bitmap scaledBitmap = bitmap;
                // setBitmap runs on its own thread, so this method returns and releases the class
                // lock before the wallpaper changes; an IOException there is only printed.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(scaledBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private static synchronized void setWallpaperFromResource(final Context context, int resource,
                                                              final int screenHeight) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        // decodeResource applies density scaling, so the height compared below is the
        // density-scaled height, not the raw image height; a null result sets nothing.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        if (bitmap != null) {
            //image already matches the screen height
            if (bitmap.getHeight() == screenHeight) {
                try {
                    // setResource reads the resource's own bytes, so in this branch the decoded
                    // bitmap serves only the height check.
                    wallpaperManager.setResource(resource);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                int height = bitmap.getHeight();
                float scaleRatio = (float) (screenHeight) / height;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleRatio, scaleRatio);
                bitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix,
                                true);
                final Bitmap finalBitmap = bitmap;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();

            }
        }
    }

    private static synchronized void setWallpaperFromUri(final Context context, Uri uri, final int screenHeight) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        ContentResolver contentResovler=context.getContentResolver();
        boolean closeInputStream=false;
        InputStream is=null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = true;
            // Each read opens a fresh stream from the resolver: one here for the bounds, and
            // another to set or decode the image below.
            BitmapFactory.decodeStream(contentResovler.openInputStream(uri), null, options);

            //image already matches the screen height
            if (options.outHeight == screenHeight) {
                wallpaperManager.setStream(contentResovler.openInputStream(uri));
            } else {

                // Same scale rule as the path case: screenHeight divided by the bounds height,
                // applied to both axes.
                float scaleRatio = (float) (screenHeight) / options.outHeight;
                Matrix matrix = new Matrix();
                matrix.postScale(scaleRatio, scaleRatio);
                Bitmap bitmap = BitmapFactory.decodeStream(contentResovler.openInputStream(uri));
                bitmap =
                        Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                                matrix,
                                true);
                final Bitmap finalBitmap = bitmap;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(closeInputStream){
                try{
                    is.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Has no equal-height branch: the image is always decoded and scaled, with a factor of 1.0
     * when the heights already match. A stream that decodes to null sets nothing.
     */
    private static synchronized void setWallpaperFromStream(final Context context, InputStream is,
                                                            final int screenHeight) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        Bitmap bitmap = BitmapFactory.decodeStream(is);
        if (bitmap != null) {
            // Example: a 720-pixel-high bitmap with screenHeight 1440 gives 2.0, which doubles
            // both width and height.
            float scaleRatio = (float) (screenHeight) / bitmap.getHeight();
            Matrix matrix = new Matrix();
            matrix.postScale(scaleRatio, scaleRatio);
            bitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(),
                            matrix,
                            true);
            final Bitmap scaledBitmap = bitmap;
            new Thread() {
                @Override
                public void run() {
                    try {
                        wallpaperManager.setBitmap(scaledBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    }

}
