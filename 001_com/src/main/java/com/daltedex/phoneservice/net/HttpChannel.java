package com.daltedex.phoneservice.net;

import com.daltedex.eden.Activator;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.debug.TLog;
import com.teltario.ServerSetting;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Calls the SDK's server at host:port + api + param. The address is a setting (ServerSetting).
 * With withCookie the stored server cookie (Activator.getCookie) goes along.
 */
public class HttpChannel {

    private static final String TAG = "HttpChannel";

    /** null when the server cannot be reached. */
    public CTHttpResponse send(boolean https, boolean withCookie, String method, String body,
                               String host, int port, String api, String param) {
        boolean defaultPort = port <= 0 || port == (https ? 443 : 80);
        String address = (https ? "https://" : "http://") + host + (defaultPort ? "" : ":" + port)
                + api + (param == null ? "" : param);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(ServerSetting.url(address)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(20000);
            conn.setRequestMethod(method);
            if (withCookie) {
                conn.setRequestProperty("Cookie", Activator.getCookie());
            }
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = conn.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = conn.getResponseCode();
            InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            String text = null;
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                FileUtil.copyFile(in, bytes);
                in.close();
                text = new String(bytes.toByteArray(), "UTF-8");
            }
            return new CTHttpResponse(code, text, conn.getHeaderField("Set-Cookie"));
        } catch (Exception e) {
            TLog.e(TAG, method + " " + address + ": " + e);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
