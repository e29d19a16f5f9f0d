package com.teltario.zenlife.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * Horizontal strip of cards (missions, ranks, exchange goods); the screens give it its layout
 * manager and adapter.
 */
public class ZLGalleryRecyclerView extends RecyclerView {

    public ZLGalleryRecyclerView(Context context) {
        super(context);
    }

    public ZLGalleryRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLGalleryRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
