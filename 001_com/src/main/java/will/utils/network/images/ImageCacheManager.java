/*
 * Builds a composite memory-plus-disk cache and four Volley image loaders on RequestManager's
 * shared queue: plain and RoundImageLoader variants, each backed by both tiers or by memory only.
 * Callers pick a loader with the memory flag, or read and write bitmaps directly. init must run
 * after RequestManager has its context. Before init the direct lookups throw IllegalStateException
 * and the loaders are null.
 */
package will.utils.network.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;
import will.utils.network.RequestManager;
import will.utils.network.images.request.RoundImageLoader;

public class ImageCacheManager {
    private CompositeImageCache mImageCache; // 包含两个ImageCache
    private ImageLoader mImageLoader; // 先从memory中查找，若没有再从Disk中查找，如果没有则向服务器请求（并放入磁盘中）。内部在UI线程中缓存（下载线程结束后）。
    private ImageLoader mRoundImageLoader;
    private ImageLoader mMemImageLoader; // 只从memery中查找，如果没有直接返回null，并向服务器请求。内部在UI线程中缓存（下载线程结束后）。
    private ImageLoader mRoundMemImageLoader;
    private static ImageCacheManager mInstance;

    public static ImageCacheManager getInstance() {
        if (mInstance == null) {
            mInstance = new ImageCacheManager();
        }
        return mInstance;
    }

    public void init(Context context, String uniqueName, int memCacheSize,
                     int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
        mImageCache = new CompositeImageCache(context, uniqueName,
                memCacheSize, diskCacheSize, compressFormat, quality);
        // The memory-only loaders share this tier with the composite cache. Volley's loader keys
        // start with "#W", so both paths end at the same key: the composite hashes the key itself,
        // and the memory tier hashes it because of the "#".
        ImageLoader.ImageCache mMemImageCache = mImageCache.getMemoryCache();
        mImageLoader = new ImageLoader(RequestManager.getInstance()
                .getRequestQueue(), mImageCache);
        mMemImageLoader = new ImageLoader(RequestManager.getInstance()
                .getRequestQueue(), mMemImageCache);

        mRoundImageLoader = new RoundImageLoader(RequestManager.getInstance()
                .getRequestQueue(), mImageCache);
        mRoundMemImageLoader = new RoundImageLoader(RequestManager
                .getInstance().getRequestQueue(), mMemImageCache);
    }

    /**
     * Retrieves a {@link Bitmap} from the cache.
     *
     * @param justCacheToMemory 是否只从内存中读取
     * @return A cached bitmap
     */
    public Bitmap getBitmap(String url, boolean justCacheToMemory) {
        try {
            return justCacheToMemory ? mImageCache.getMemoryCache().getBitmap(
                    url) : mImageCache.getBitmap(url);
        } catch (NullPointerException e) {
            throw new IllegalStateException("Cache Not initialized");
        }
    }

    /**
     * Adds a {@link Bitmap} to the cache.
     *
     * @param justCacheToMemory 是否只缓存到内存中
     */
    public void putBitmap(String url, Bitmap bitmap, boolean justCacheToMemory) {
        try {
            if (justCacheToMemory) {
                mImageCache.getMemoryCache().putBitmap(url, bitmap);
            } else {
                mImageCache.putBitmap(url, bitmap);
            }
        } catch (NullPointerException e) {
            throw new IllegalStateException("Cache Not initialized");
        }
    }

    public ImageLoader getImageLoader(boolean memory) {
        // true gives the loader whose cache is memory only.
        return memory ? mMemImageLoader : mImageLoader;
    }

    public ImageLoader getRoundImageLoader(boolean memory) {
        return memory ? mRoundMemImageLoader : mRoundImageLoader;
    }

    public void clearDiskCache() {
        // Does nothing before init.
        if (mImageCache != null) {
            mImageCache.clearDiskCache();
        }
    }
}
