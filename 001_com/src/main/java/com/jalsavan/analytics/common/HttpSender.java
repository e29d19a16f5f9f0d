package com.jalsavan.analytics.common;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts one JSON body and tells whether the server took it.
 */
public class HttpSender {
    private static final int TIMEOUT = 10000;

    /**
     * @return true only for an HTTP 200 answer; any error or other status is false
     */
    public static boolean post(String url, String json) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(TIMEOUT);
            conn.setReadTimeout(TIMEOUT);
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = conn.getOutputStream();
            out.write(json.getBytes("UTF-8"));
            out.close();
            int code = conn.getResponseCode();
            Logger.log("HttpSender", url + " -> " + code);
            return code == HttpURLConnection.HTTP_OK;
        } catch (Exception e) {
            Logger.log("HttpSender", url + " failed: " + e);
            return false;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
