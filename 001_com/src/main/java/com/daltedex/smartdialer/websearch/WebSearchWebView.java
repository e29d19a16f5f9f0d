/*
 * A web view for the search pages that tells a listener, once, that a page has rendered, and that
 * flags the close button on back navigation. The first invalidate after content appears fires
 * onLoaded, but only for online URLs or URLs under the local base, and not after
 * setLoadFailed(true).
 */
package com.daltedex.smartdialer.websearch;

import android.content.Context;
import android.util.AttributeSet;

import com.daltedex.webview.BSWebView;

public class WebSearchWebView extends BSWebView {
    private boolean isLoad = false;
    private boolean isLoadFailed = false;
    private ILoadedListener listener;

    public WebSearchWebView(Context context) {
        super(context);
    }

    public WebSearchWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        // A content height of zero means nothing has rendered yet, so no load is reported.
        if (getContentHeight() > 0) {
            if (null != getUrl()
                    && (getUrl().startsWith("http") || getUrl().startsWith(WebSearchUrlString.getBaseUrl()))
                    && null != listener && !isLoad && !isLoadFailed) {
                listener.onLoaded(getUrl());
                // Never reset, so each view instance reports onLoaded at most once.
                isLoad = true;
            }
        }
    }

    public void setListener(ILoadedListener listener) {
        this.listener = listener;
    }

    public void setLoadFailed(boolean loadFailed) {
        isLoadFailed = loadFailed;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public void goBack() {
        // Set before navigating back so the UI shows its close button.
        WebSearchUI.SHOW_CLOSE_BTN = true;
        super.goBack();
    }

    interface ILoadedListener {
        void onLoaded(String url);
    }
}
