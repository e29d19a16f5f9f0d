/*
 * Stand-in for the credit-mall SDK's page: shows the mall address it is given in a plain WebView
 * and keeps the listener the exchange screen hands it. Only the members the caller uses.
 */
package com.teltario.zenlife.activity.mine;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class CreditActivity extends Activity {

    public interface CreditsListener {
        void onShareClick(WebView view, String shareUrl, String shareThumbnail, String shareTitle, String shareSubtitle);

        void onLoginClick(WebView view, String currentUrl);
    }

    public static CreditsListener creditsListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
