package com.teltario.zenlife.utils;

import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Blocking downloads for code already off the main thread: a page's text, or a file's bytes
 * (kept in a small memory cache when asked).
 */
public class AppManager {

    private static AppManager instance;
    private final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(4 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    public static synchronized AppManager getInstance() {
        if (instance == null) instance = new AppManager();
        return instance;
    }

    /** The page as UTF-8 text, or null when it can't be had. */
    public String loadContent(String url) {
        try {
            return new String(download(url), "UTF-8");
        } catch (IOException e) {
            return null;
        }
    }

    public byte[] downloadBytes(String url, boolean useCache) throws IOException {
        byte[] bytes = useCache ? cache.get(url) : null;
        if (bytes == null) {
            bytes = download(url);
            if (useCache) cache.put(url, bytes);
        }
        return bytes;
    }

    public void release() {
        cache.evictAll();
    }

    private static byte[] download(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(15000);
        try {
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            return out.toByteArray();
        } finally {
            conn.disconnect();
        }
    }
}
