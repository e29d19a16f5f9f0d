/*
 * Declares callbacks for a web search screen: an upload callback, next-page requests, title and
 * URL updates, super-search visibility and first-page hash state.
 */
package com.daltedex.smartdialer.websearch.listener;

import android.net.Uri;
import android.webkit.ValueCallback;

public interface IWebSearchListener {
	public void setUploadMessage(ValueCallback<Uri> msg);
	public void onPageNext(String tag, int num, boolean canChain);
	public void setWebViewTitle(String title, String url);
	public void setSuperSearchVisible(boolean forbiddenSuperSearch);
	public void onFirstPageHashTriggered(boolean hashTriggered);
}
