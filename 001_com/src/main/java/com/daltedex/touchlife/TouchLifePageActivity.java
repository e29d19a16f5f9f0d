package com.daltedex.touchlife;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltedex.phoneservice.CTWebView;
import com.daltedex.smartdialer.websearch.WebSearchJavascriptInterface;
import com.daltedex.smartdialer.websearch.WebSearchUI;
import com.daltedex.usage.UsageUtil;
import com.daltedex.webview.BSWebViewManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one life-service page: the address of EXTRA_URL_STRING in a CTWebView, under a title bar
 * with EXTRA_TITLE. The pages open in place and reach the SDK through its JavaScript interface.
 * Back goes back inside the pages first; the close button shows once it did.
 */
public class TouchLifePageActivity extends Activity {

    private CTWebView mWebView;
    private Button mCloseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("EXTRA_URL_STRING");
        String title = getIntent().getStringExtra("EXTRA_TITLE");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        TextView titleView = new TextView(this);
        titleView.setText(TextUtils.isEmpty(title) ? "生活服务" : title);
        bar.addView(titleView, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        mCloseButton = new Button(this);
        mCloseButton.setText("关闭");
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.addView(mCloseButton);
        root.addView(bar);
        mWebView = new CTWebView(this);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.addJavascriptInterface(new WebSearchJavascriptInterface(), BSWebViewManager.JS_INTERFACE_NAME);
        root.addView(mWebView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);

        WebSearchUI.SHOW_CLOSE_BTN = false;
        mCloseButton.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("title", "open_page");
        map.put("from", getIntent().getStringExtra("EXTRA_FROM"));
        map.put("url", url);
        UsageUtil.record("path_touchlife_page", map);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            WebSearchUI.SHOW_CLOSE_BTN = true;
            mCloseButton.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
