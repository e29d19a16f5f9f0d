package com.daltedex.webview;

import android.content.Context;
import android.webkit.WebView;

import com.daltedex.utils.debug.TLog;

/**
 * Holds the HTTP proxy (one of the SDK's proxy servers, see ProxyUtil) chosen for the SDK's web
 * views while it is enabled. The app's context is set by the host
 * (DalteDexPhoneService.setWebViewProxyApplication).
 */
public final class BSWebViewProxy {

    public static Context sAppContext;

    private static String sHost;
    private static int sPort;

    private BSWebViewProxy() {
    }

    public static boolean enable(WebView webView, String host, int port, String applicationClassName) {
        if (host == null) {
            return false;
        }
        sHost = host;
        sPort = port;
        TLog.i("BSWebViewProxy", "proxy " + host + ":" + port + " for " + applicationClassName);
        return true;
    }

    public static void disable(Context context, String applicationClassName) {
        sHost = null;
        sPort = 0;
    }
}
