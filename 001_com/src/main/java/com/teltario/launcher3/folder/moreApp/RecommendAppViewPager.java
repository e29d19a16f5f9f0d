/*
 * A ViewPager whose canScroll always returns false, so the pager never leaves a horizontal drag to
 * a scrollable child view; touch interception is passed straight to ViewPager.
 */
package com.teltario.launcher3.folder.moreApp;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RecommendAppViewPager extends ViewPager {
    public RecommendAppViewPager(Context context) {
        super(context);
    }

    public RecommendAppViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        return false;
    }
}
