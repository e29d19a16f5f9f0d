/*
 * Wraps view, display and widget calls that gained RTL-aware or real-size forms in API level 17.
 * Each method uses the newer call on 17 and above and the older one below it. The methods are
 * stateless and read the level through getSdkVersion. That runtime check is why each method
 * carries @SuppressLint("NewApi").
 */
package com.teltario.launcher3.util;

import android.annotation.SuppressLint;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CompatUtils {
    private static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Returns true if the layout direction is RTL, and 17+.
     */
    @SuppressLint("NewApi")
    public static boolean isRtl(View v) {
        boolean ret = false;
        // Below 17 there is no layout direction, so this reports false while isLayoutLtr reports
        // true.
        if (getSdkVersion() >= 17) {
            ret = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        return ret;
    }

    @SuppressLint("NewApi")
    public static boolean isLayoutLtr(FrameLayout cur) {
        boolean res = false;
        if (getSdkVersion() >= 17) {
            res = cur.getLayoutDirection() == View.LAYOUT_DIRECTION_LTR;
        } else {
            res = true;
        }
        return res;
    }
    
    /**
     * RTL compatible approach to TextView.getCompoundDrawables()
     */
    @SuppressLint("NewApi")
    public static Drawable[] getCompoundDrawablesCompat(TextView v) {
        // On 17 and above the array is start, top, end, bottom, so under RTL index 0 is the
        // right-hand drawable. Below 17 it is left, top, right, bottom.
        if (getSdkVersion() < 17) {
            return v.getCompoundDrawables();
        } else {
            return v.getCompoundDrawablesRelative();
        }
    }

    /**
     * RTL compatible approach to TextView.setCompoundDrawablesWithIntrinsicBounds()
     */
    @SuppressLint("NewApi")
    public static void setCompoundDrawablesCompat(TextView v,
                                                  Drawable start, Drawable top, Drawable end, Drawable bottom) {
        if (getSdkVersion() < 17) {
            v.setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
        } else {
            v.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
        }
    }

    /**
     * Backwards compatible method for getting the real screen size for 17+ devices
     */
    @SuppressLint("NewApi")
    public static void getRealSizeCompat(Display display, Point outSize) {
        // getRealSize includes areas such as system bars that getSize can leave out, so callers
        // below 17 may get a smaller size.
        if (getSdkVersion() < 17) {
            display.getSize(outSize);
        } else {
            display.getRealSize(outSize);
        }
    }

    /**
     * Backwards compatible method for getting the real DisplayMetrics for 17+ devices
     */
    @SuppressLint("NewApi")
    public static void getRealMetricsCompat(Display display, DisplayMetrics outMetrics) {
        if (getSdkVersion() < 17) {
            display.getMetrics(outMetrics);
        } else {
            display.getRealMetrics(outMetrics);
        }
    }

    @SuppressLint("NewApi")
    public static boolean bindAppWidgetIdIfAllowedCompat(AppWidgetManager appWidgetManager,
                                                         int appWidgetId, ComponentName provider, Bundle options) {
        boolean res = true;
        // Below 17 the options bundle is dropped, so widgets bound there get no initial options.
        if (getSdkVersion() < 17) {
            res = appWidgetManager.bindAppWidgetIdIfAllowed(
                    appWidgetId, provider);
        } else {
            res = appWidgetManager.bindAppWidgetIdIfAllowed(
                    appWidgetId, provider, options);
        }
        return res;
    }
}
