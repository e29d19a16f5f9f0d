package com.daltedex.webview;

import android.webkit.WebViewClient;

/**
 * The web view client that BSWebViewManager sets on its view.
 */
public class BSWebViewClient extends WebViewClient {
}
