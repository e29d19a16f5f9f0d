/*
 * Button row that inflates an icon and a text view into itself and lets callers set both at once
 * through setContent.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class ZLBottomLineBtnLayout extends LinearLayout {
    ImageView iconView;
    TextView titleView;

    private void initViews() {
        iconView = (ImageView)findViewById(R.id.iconIv);
        titleView = (TextView)findViewById(R.id.text);
    }

    public ZLBottomLineBtnLayout(Context context) {
        super(context);
        init();
    }

    public ZLBottomLineBtnLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLBottomLineBtnLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Views are looked up only after inflation, since the ids exist only in the inflated layout.
     */
    private void init() {
        inflate(getContext(), R.layout.zl_bottom_line_btn, this);
        initViews();
    }

    public void setContent(String text, int icon) {
        titleView.setText(text);
        // The icon is set as the view's background, not as its image source, so it stretches to
        // the view's bounds.
        iconView.setBackgroundResource(icon);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }
}
