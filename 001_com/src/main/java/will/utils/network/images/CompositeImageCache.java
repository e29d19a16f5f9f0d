/*
 * Two-level bitmap cache for Volley's ImageLoader. Reads try memory first, fall back to disk, and
 * copy disk hits into memory; writes go to both tiers. Keys are the URL's hash code as a decimal
 * string, such as "-1234567", which the memory tier leaves unchanged because it does not start
 * with "#".
 */
package will.utils.network.images;

import android.content.Context;
import android.graphics.Bitmap;

import com.android.volley.toolbox.ImageLoader;

// 混合Memory + Disk Image Cache
public class CompositeImageCache implements ImageLoader.ImageCache {
	private ImageLoader.ImageCache memoryCache;
	private ImageLoader.ImageCache diskCache;
	private final String tag = "MyImageCache";

	public CompositeImageCache(Context context, String uniqueName,
			int memCacheSize, int diskCacheSize,
			Bitmap.CompressFormat compressFormat, int quality) {
		memoryCache = new MemoryImageCache(memCacheSize);
		diskCache = new DiskImageCache(context, uniqueName, diskCacheSize,
				compressFormat, quality);
	}

	public void clearDiskCache() {
		((DiskImageCache) diskCache).clearCache();
	}

	public ImageLoader.ImageCache getMemoryCache() {
		return memoryCache;
	}

	public ImageLoader.ImageCache getDiskCache() {
		return diskCache;
	}

	@Override
	public Bitmap getBitmap(String url) {
		try {
			String key = toKey(url);
			Bitmap bitmap = memoryCache.getBitmap(key);
			// Copying a disk hit into memory lets the next lookup skip decoding.
			if (bitmap == null) {
				bitmap = diskCache.getBitmap(key);
				if (bitmap != null) {
					memoryCache.putBitmap(key, bitmap);
				}
			}
			return bitmap;
		} catch (NullPointerException e) {
			// A null url ends here, through the hashCode call in toKey.
			throw new IllegalStateException("Cache Not initialized");
		}
	}

	@Override
	public void putBitmap(String url, Bitmap bitmap) {

		try {
			String key = toKey(url);
			memoryCache.putBitmap(key, bitmap);
			diskCache.putBitmap(key, bitmap);
		} catch (NullPointerException e) {
			// A null url, or a disk tier whose open failed, raises NullPointerException here,
			// which is reported as IllegalStateException.
			throw new IllegalStateException("Cache Not initialized");
		}
	}

	private String toKey(String url) {
		return String.valueOf(url.hashCode());
	}
}
