/*
 * A ViewPager that never asks its child views whether they can scroll, so horizontal drags over a
 * folder page always go to the pager.
 */
package com.teltario.launcher3.folder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class FolderViewPager extends ViewPager {
    public FolderViewPager(Context context) {
        super(context);
    }

    public FolderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Returning false tells ViewPager that no child can scroll horizontally, so it takes the
        // swipe even over scrollable content.
        return false;
    }
}
