/*
 * Loading layout that inflates the common loading view; all switching between states comes from
 * ZLLoadingLayoutBase.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.teltario.zenlife.R;

public class ZLLoadingLayout extends ZLLoadingLayoutBase {
    public ZLLoadingLayout(Context context) {
        super(context);
    }

    public ZLLoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLLoadingLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.zl_loading_common, this);
    }
}
