/*
 * Sets the system wallpaper from a file path, content Uri, drawable resource or InputStream. The
 * image is scaled so its height matches the requested height, and the same factor on both axes
 * keeps the aspect ratio. setWallpaper casts the source and dispatches on type. Every method is
 * static synchronized, so calls are serialized on the class. When scaling is needed, setBitmap
 * runs on a new thread, so the call returns before the wallpaper is applied and the lock does not
 * cover that write. Failures there are only logged.
 */
package com.teltario.zenlife.utils.api;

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

public class WallpaperSetter {
    public static final int TYPE_PATH = 0;

    public static final int TYPE_URI = 1;

    public static final int TYPE_RESOURCE = 2;

    public static final int TYPE_STREAM = 3;

    /**
     * type decides how source is cast: TYPE_PATH takes a String, TYPE_URI a Uri, TYPE_RESOURCE an
     * Integer and TYPE_STREAM an InputStream. An object of the wrong class throws
     * ClassCastException here. A null source or an unknown type does nothing.
     */
    public static synchronized void setWallpaper(Context context, int type, Object source, int height) {
        switch (type) {
        case TYPE_PATH:
            String path = (String) source;
            if (path != null) {
                setWallpaperFromPath(context, path, height);
            }
            break;
        case TYPE_URI:
            Uri uri = (Uri) source;
            if (uri != null) {
                setWallpaperFromUri(context, uri, height);
            }
            break;
        case TYPE_RESOURCE:
            Integer resourceId = (Integer) source;
            if (resourceId != null) {
                setWallpaperFromResource(context, resourceId, height);
            }
            break;
        case TYPE_STREAM:
            InputStream inputStream = (InputStream) source;
            if (inputStream != null) {
                setWallpaperFromStream(context, inputStream, height);
            }
            break;
        default:
            break;
        }
    }

    /**
     * A bounds-only decode reads the image height without allocating pixels. If the height already
     * matches, the file is streamed to WallpaperManager unchanged. Otherwise the scale is height /
     * outHeight: a 1920 target over a 1280-high image gives 1.5. A file that cannot be decoded
     * ends in the catch block and is only logged.
     */
    private static synchronized void setWallpaperFromPath(Context context, String path, int height) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            if (opts.outHeight == height) {
                wallpaperManager.setStream(new FileInputStream(path));
            } else {
                float scale = (float) height / opts.outHeight;
                final Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                // filter true smooths the resampled pixels, and the width is scaled by the same
                // factor as the height.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                final Bitmap finalBitmap = bitmap;
                // finalBitmap exists because bitmap is reassigned, and the anonymous thread may
                // only capture an effectively final local.
                new Thread() {
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    };
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the full bitmap just to read its height. On a match the resource id goes straight to
     * WallpaperManager.setResource. Otherwise the decoded bitmap is scaled and set on a background
     * thread. A resource that decodes to null changes nothing.
     */
    private static synchronized void setWallpaperFromResource(Context context, int resId, int height) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) {
            if (bitmap.getHeight() == height) {
                try {
                    wallpaperManager.setResource(resId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                float scale = (float) height / bitmap.getHeight();
                final Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                final Bitmap finalBitmap = bitmap;
                new Thread() {
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    };
                }.start();
            }
        }
    }

    private static synchronized void setWallpaperFromUri(Context context, Uri uri, int height) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        ContentResolver cr = context.getContentResolver();
        boolean shouldCloseIs = false;
        InputStream is = null;
        try {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            // The bounds pass consumes its stream, so the Uri is opened again through the
            // ContentResolver for setStream or for the full decode.
            BitmapFactory.decodeStream(cr.openInputStream(uri), null, opts);
            if (opts.outHeight == height) {
                wallpaperManager.setStream(cr.openInputStream(uri));
            } else {
                float scale = (float) height / opts.outHeight;
                final Matrix matrix = new Matrix();
                matrix.postScale(scale, scale);
                Bitmap bitmap = BitmapFactory.decodeStream(cr.openInputStream(uri));
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                final Bitmap finalBitmap = bitmap;
                new Thread() {
                    public void run() {
                        try {
                            wallpaperManager.setBitmap(finalBitmap);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    };
                }.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (shouldCloseIs) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static synchronized void setWallpaperFromStream(Context context, InputStream stream, int height) {
        final WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
        // The stream can be read only once, so there is no bounds pass. The image is always
        // rescaled, with a factor of 1 when the heights already match. The stream is not closed
        // here, so the caller keeps ownership of it. A stream that does not decode leaves the
        // wallpaper unchanged.
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        if (bitmap != null) {
            float scale = (float) height / bitmap.getHeight();
            final Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            final Bitmap finalBitmap = bitmap;
            new Thread() {
                public void run() {
                    try {
                        wallpaperManager.setBitmap(finalBitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                };
            }.start();
        }
    }
}
