/*
 * Vertical title bar inflated from video_actionbar_title, holding a title text and a back button.
 * Callers set the title and the back handler, can hide the back button, or can switch both views
 * to light-theme resources with applyBackTheme.
 */
package com.teltario.zenlife.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class VideoSubtitleLayout extends LinearLayout {

    View container;
    TextView titleView;
    ImageView backButton;

    /**
     * Must run after inflate, because these views come from the inflated layout.
     */
    private void findViews() {
        container = findViewById(R.id.container);
        titleView = (TextView) findViewById(R.id.tv_title);
        backButton = (ImageView) findViewById(R.id.iv_back);
    }

    public VideoSubtitleLayout(Context context) {
        super(context);
        init();
    }

    public VideoSubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoSubtitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.video_actionbar_title, this);
        setOrientation(VERTICAL);
        findViews();
    }

    /**
     * Swaps the back icon for its white selector and the title color for the light theme color.
     */
    public void applyBackTheme() {
        backButton.setImageResource(R.drawable.zl_btn_back_white_selector);
        titleView.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
    }

    public void hideBackButton() {
        backButton.setVisibility(GONE);
    }

    public void setTitle(String title) {
        setTitleAndBackListener(title, null);
    }
    /**
     * A null title keeps the current text, and a null listener keeps any back handler set earlier,
     * so either can be updated alone; setTitle relies on this to change only the text.
     */
    public void setTitleAndBackListener(String title,OnClickListener clickBackListener) {
        if (title != null) {
            titleView.setText(title);
        }
        if (clickBackListener != null) {
            backButton.setOnClickListener(clickBackListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

}
