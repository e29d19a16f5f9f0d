package com.gg.migumusic.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.gg.migumusic.app.AppState;

import java.io.InputStream;

/**
 * 加载本地歌曲封面和本地图片，按路径缓存。
 */
public class CoverLoader {
    private static CoverLoader instance;
    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(32);

    public static CoverLoader getInstance() {
        if (instance == null) {
            instance = new CoverLoader();
        }
        return instance;
    }

    /**
     * The cover of a local song from its album art uri, or null when it has none.
     */
    public Bitmap loadThumbnail(String coverUri) {
        if (coverUri == null) {
            return null;
        }
        Bitmap bitmap = cache.get(coverUri);
        if (bitmap == null) {
            try {
                InputStream in = AppState.getAppContext().getContentResolver()
                        .openInputStream(android.net.Uri.parse(coverUri));
                if (in != null) {
                    bitmap = decode(in);
                }
            } catch (Exception e) {
                LogUtil.e("loadThumbnail", e);
            }
            if (bitmap != null) {
                cache.put(coverUri, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * A picture file scaled down to at most width pixels wide, or null when the file is missing.
     * Read afresh each time, since the file (the avatar) can be replaced.
     */
    public Bitmap loadBitmap(String path, int width) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0) {
            return null;
        }
        options.inSampleSize = sampleSize(options.outWidth, width);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    private static Bitmap decode(InputStream in) {
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            try {
                in.close();
            } catch (java.io.IOException e) {
                LogUtil.e("CoverLoader", e);
            }
        }
    }

    private static int sampleSize(int outWidth, int width) {
        int sample = 1;
        while (width > 0 && outWidth / (sample * 2) >= width) {
            sample *= 2;
        }
        return sample;
    }
}
