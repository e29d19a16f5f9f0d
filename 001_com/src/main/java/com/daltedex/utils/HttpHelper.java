package com.daltedex.utils;

import com.daltedex.utils.debug.TLog;
import com.teltario.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain GET of a small text resource (version files, lists, index.json). The address is a
 * setting (ServerSetting).
 */
public final class HttpHelper {

    private static final String TAG = "HttpHelper";

    private HttpHelper() {
    }

    /** The body of a 200 answer, or null on any other answer or error. */
    public static String send(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                TLog.e(TAG, "send " + url + ": " + conn.getResponseCode());
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            FileUtil.copyFile(in, out);
            in.close();
            return new String(out.toByteArray(), "UTF-8");
        } catch (Exception e) {
            TLog.e(TAG, "send " + url + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
