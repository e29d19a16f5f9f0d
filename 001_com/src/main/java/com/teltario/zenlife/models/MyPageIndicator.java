package com.teltario.zenlife.models;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Dots in a row under a pager, one a page, the current one selected.
 */
public class MyPageIndicator implements ViewPager.OnPageChangeListener {

    private final Context context;
    private final LinearLayout layout;
    private final ViewPager pager;
    private final int dotResId;
    private int pageCount;

    public MyPageIndicator(Context context, LinearLayout layout, ViewPager pager, int dotResId) {
        this.context = context;
        this.layout = layout;
        this.pager = pager;
        this.dotResId = dotResId;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /** Lays out the dots and follows the pager from now on. */
    public void show() {
        layout.removeAllViews();
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(context);
            dot.setImageResource(dotResId);
            layout.addView(dot);
        }
        pager.addOnPageChangeListener(this);
        onPageSelected(pager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < layout.getChildCount(); i++) {
            layout.getChildAt(i).setSelected(i == position % Math.max(1, pageCount));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
