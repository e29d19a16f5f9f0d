package com.daltedex.phoneservice;

/**
 * The host's listener on a CTWebView tab (see DalteDexPhoneService.createCTWebViewForTab).
 */
public interface ICTWebViewListener {
    void onPageStarted(String url);

    void onPageFinished(String url);

    void onReceivedTitle(String title);

    void onReceivedError(int errorCode, String description, String failingUrl);

    void onProgressChanged(int newProgress);

    void onSwtichToYPTab();
}
