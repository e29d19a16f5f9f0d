package com.teltario.zenlife.appcenter.ui;

import android.content.Context;

/**
 * An app-home panel for recommended apps.
 */
public class AppRecommendLayout extends ZLAppHomeBaseLayout {

    public AppRecommendLayout(Context context) {
        super(context);
    }
}
