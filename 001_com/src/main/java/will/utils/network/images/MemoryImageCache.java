/*
 * In-memory LRU tier that counts bitmap bytes rather than entries, adapting the raw LruCache to
 * Volley's string-keyed ImageCache interface.
 */
package will.utils.network.images;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;

public class MemoryImageCache extends LruCache implements ImageLoader.ImageCache {
    private final String tag = "MemImageCache";

    public MemoryImageCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(Object key, Object value) {
        return sizeOfBitmap((String) key, (Bitmap) value);
    }

    protected int sizeOfBitmap(String key, Bitmap value) {
        // Bytes per row times rows: a 100 × 100 ARGB_8888 bitmap counts 400 × 100 = 40000 toward
        // maxSize, which makes maxSize a byte budget.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap getBitmap(String key) {
        // A null key throws here, because toKey calls startsWith on it.
        return (Bitmap) get(toKey(key));
    }

    @Override
    public void putBitmap(String key, Bitmap bitmap) {
        put(toKey(key), bitmap);
    }

    // Keys starting with "#" are replaced by their hash code
    private String toKey(String s) {
        return s.startsWith("#") ? String.valueOf(s.hashCode()) : s;
    }

}
