package com.teltario.launcher3.theme.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the theme and wallpaper tabs.
 */
public class AsusThemeViewPager extends ViewPager {

    public AsusThemeViewPager(Context context) {
        super(context);
    }

    public AsusThemeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
