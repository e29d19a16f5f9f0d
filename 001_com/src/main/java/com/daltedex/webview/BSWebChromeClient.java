package com.daltedex.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

/**
 * The chrome client that BSWebViewManager sets on its view; openFileChooser is the file pick
 * that older web views ask for, which picks nothing unless overridden.
 */
public class BSWebChromeClient extends WebChromeClient {

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        uploadMsg.onReceiveValue(null);
    }
}
