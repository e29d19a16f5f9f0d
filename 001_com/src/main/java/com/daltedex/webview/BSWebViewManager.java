package com.daltedex.webview;

import android.app.Activity;

/**
 * Wires a BSWebView: its clients, its JavaScript interface (named "CTKJavaScriptHandler" in the
 * pages) and the callback that the interface talks to.
 */
public class BSWebViewManager {

    public static final String JS_INTERFACE_NAME = "CTKJavaScriptHandler";

    protected Activity mHostActivity;
    protected BSWebView mHostWebView;
    protected BSJavascriptCallback mJavascriptCallback;

    public void init(Activity activity, BSWebView webView) {
        mHostActivity = activity;
        mHostWebView = webView;
    }

    public void setWebViewClient(BSWebViewClient client) {
        mHostWebView.setWebViewClient(client);
    }

    public void setWebChromeClient(BSWebChromeClient client) {
        mHostWebView.setWebChromeClient(client);
    }

    public void setJavaScriptInterface(Object jsInterface) {
        mHostWebView.addJavascriptInterface(jsInterface, JS_INTERFACE_NAME);
    }

    public void setJavascriptCallback(BSJavascriptCallback callback) {
        mJavascriptCallback = callback;
    }
}
