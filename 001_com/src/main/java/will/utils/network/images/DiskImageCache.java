/*
 * Disk tier of the image cache, backed by DiskLruCache in a subdirectory of the app cache
 * directory. Bitmaps are compressed with the configured format and quality on write and decoded on
 * read, and each entry holds a single stream at index 0. If opening fails in the constructor the
 * cache stays null: later puts throw NullPointerException and reads return null. clearCache
 * deletes everything and reopens with the stored size.
 */
package will.utils.network.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.android.volley.toolbox.ImageLoader;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DiskImageCache implements ImageLoader.ImageCache {
    private DiskLruCache diskCache;
    private final String name = "ImageCache";
    private boolean enabled = false;
    private File directory;
    /**
     * These defaults stay in effect when the open fails, because the constructor assigns the given
     * values only after a successful open.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 70;
    /**
     * Kept so reopenCache can reopen with the same size limit.
     */
    private int maxSize; // 最大缓存容量
    private static int bufferSize = 8 * 1024;
    /**
     * DiskLruCache discards existing entries when this version differs from the one recorded in
     * its journal.
     */
    private static final int APP_VERSION = 1;
    /**
     * One value per key, written and read at index 0.
     */
    private static final int VALUE_COUNT = 1;

    public DiskImageCache(Context context, String uniqueName, int diskCacheSize, Bitmap.CompressFormat compressFormat, int quality) {
        try {
            directory = getCacheFile(context, uniqueName);
            diskCache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT,
                    diskCacheSize);
            this.compressFormat = compressFormat;
            this.quality = quality;
            this.maxSize = diskCacheSize;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void reopenCache() {
        try {
            diskCache = DiskLruCache.open(directory, APP_VERSION, VALUE_COUNT,
                    maxSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    // 写入流到DiskLruCache
    private boolean writeBitmap(Bitmap bitmap,
                                DiskLruCache.Editor editor) throws IOException,
            FileNotFoundException {
        OutputStream out = null;
        try {
            // Buffering groups the compressor's small writes into 8 KB blocks.
            out = new BufferedOutputStream(editor.newOutputStream(0), bufferSize);
            // Returns false when compression fails, which makes putBitmap abort the edit.
            return bitmap.compress(compressFormat, quality, out);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    private File getCacheFile(Context context, String uniqueName) {
        File cacheFile = null;
        String cachePath = context.getCacheDir().getPath();
        cacheFile = new File(cachePath + File.separator + uniqueName);
        return cacheFile;
    }

    @Override
    public synchronized void putBitmap(String key, Bitmap data) {
        DiskLruCache.Editor editor = null;
        try {
            {
                editor = diskCache.edit(key);
                // edit returns null while another edit of the same key is open, and the write is
                // skipped.
                if (editor == null) {
                    return;
                }

                if (writeBitmap(data, editor)) {
                    // Commits only after a successful compress; a failed compress aborts, so no
                    // partial file becomes a readable entry.
                    diskCache.flush();
                    editor.commit();
                } else {
                    editor.abort();
                }
            }
        } catch (IOException e) {
            // An I/O failure in the middle of a write aborts the edit; errors from the abort
            // itself are ignored.
            if (editor != null) {
                try {
                    editor.abort();
                } catch (IOException ignored) {
                }
            }
        }
    }

    @Override
    public Bitmap getBitmap(String key) {
        Bitmap bitmap = null;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            if (snapshot == null) {
                return null;
            }
            final InputStream in = snapshot.getInputStream(0);
            if (in != null) {
                final BufferedInputStream buffIn = new BufferedInputStream(in,
                        bufferSize);
                // decodeStream returns null for data it cannot decode, so a corrupt entry reads as
                // a miss.
                bitmap = BitmapFactory.decodeStream(buffIn);
            }
        } catch (IOException e) {

        } catch (Exception e) {

        } finally {
            if (snapshot != null) {
                // Closing the snapshot releases the entry's stream on every path, including the
                // caught failures that make this method return null.
                snapshot.close();
            }
        }
        return bitmap;

    }

    public boolean containsKey(String key) {
        boolean contained = false;
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(key);
            contained = snapshot != null;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (snapshot != null) {
                snapshot.close();
            }
        }
        return contained;

    }

    public void clearCache() {
        try {
            // delete removes the directory and closes the cache; reopening creates an empty one so
            // later calls keep working.
            diskCache.delete();
            reopenCache();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public File getDirectory() {
        return diskCache.getDirectory();
    }

}
