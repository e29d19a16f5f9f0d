/*
 * Loading layout that uses the recommend loading view and keeps its layout height fixed.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.teltario.zenlife.R;

public class ZLLoadingRecommend extends ZLLoadingLayoutBase {
    public ZLLoadingRecommend(Context context) {
        super(context);
    }

    public ZLLoadingRecommend(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZLLoadingRecommend(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void inflateLayout() {
        inflate(getContext(), R.layout.zl_loading_recommend, this);
    }

    @Override
    public void setMatchParent(boolean value) {
        //do nothing
    }
}
