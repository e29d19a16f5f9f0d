/*
 * A LinearLayout that stores the Context passed to whichever constructor ran in a package-private
 * field. It also provides empty onShow and onHide hooks that subclasses may override to react when
 * shown or hidden. setContext is public, so the stored Context can be replaced after construction.
 */
package com.teltario.launcher3.theme.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class AsusThemeBaseLayout extends LinearLayout {
    Context context;

    public AsusThemeBaseLayout(Context context) {
        super(context);
        setContext(context);
    }

    public AsusThemeBaseLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setContext(context);
    }

    public AsusThemeBaseLayout(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        setContext(context);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void onShow() {

    }

    public void onHide() {

    }

}
