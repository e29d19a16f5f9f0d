package com.daltedex.webview;

import android.app.Activity;

/**
 * What the pages' JavaScript interface asks of its host: the activity and a refresh of a part
 * of the page.
 */
public abstract class BSJavascriptCallback {

    public abstract Activity getActivity();

    public abstract void onRefresh(int tag);
}
