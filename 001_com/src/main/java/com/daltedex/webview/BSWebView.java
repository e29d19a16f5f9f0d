package com.daltedex.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's web view: a WebView with JavaScript on, which knows the permissions its pages may ask
 * for and the page that explains them.
 */
public class BSWebView extends WebView {

    private List<String> mPermissions = new ArrayList<String>();
    private String mPermissionPageUrl;

    public BSWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
    }

    public BSWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public BSWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setPermissionParams(List<String> permissions, String permissionPageUrl) {
        mPermissions = permissions;
        mPermissionPageUrl = permissionPageUrl;
    }
}
