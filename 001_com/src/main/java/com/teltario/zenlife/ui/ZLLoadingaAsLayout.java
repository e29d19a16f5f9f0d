/*
 * Loading layout that inflates the ascommon loading view; all state switching comes from
 * ZLLoadingLayoutBase.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.teltario.zenlife.R;

public class ZLLoadingaAsLayout extends ZLLoadingLayoutBase {
    public ZLLoadingaAsLayout(Context context) {
        super(context);
    }

    public ZLLoadingaAsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLLoadingaAsLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.zl_loading_ascommon, this);
    }
}
