/*
 * Compound title bar that inflates the same title layout as the theme variant and keeps handles to
 * its children. Callers set the title, the back handler and an optional action button made of
 * text, an icon or both. Setters only switch views on or fill them in, skipping null or empty
 * input, so nothing is hidden again unless a hide method is called.
 */
package com.teltario.zenlife.ui.wallpaper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class ZLWallpaperSubTitleLayout extends LinearLayout {

    View container;
    TextView titleTv;
    ImageView backIv;
    LinearLayout backBtn;
    TextView actionTv;
    ImageView actionIv;
    LinearLayout actionBtn;
    View subTitleLiner;

    public ZLWallpaperSubTitleLayout(Context context) {
        super(context);
        init();
    }

    public ZLWallpaperSubTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLWallpaperSubTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Shared by all three constructors; children exist only after inflate, so initViews must
     * follow it.
     */
    private void init() {
        inflate(getContext(), R.layout.zl_wallpaper_title_actionbar, this);
        setOrientation(VERTICAL);
        initViews();
    }

    private void initViews() {
        container = findViewById(R.id.container);
        backBtn = (LinearLayout) findViewById(R.id.backBtn);
        titleTv = (TextView) findViewById(R.id.titleTv);
        actionBtn = (LinearLayout) findViewById(R.id.actionBtn);
        actionTv = (TextView) findViewById(R.id.actionTv);
        actionIv = (ImageView) findViewById(R.id.actionIv);
        subTitleLiner = findViewById(R.id.subTitleLiner);
        backIv = (ImageView) findViewById(R.id.backIv);
    }

    /**
     * Title and action text both take one color resource.
     */
    public void applyThemeColor() {
        titleTv.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
        actionTv.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
    }

    public void setTitle(String title) {
        setTitleAndBackListener(title, null);
    }

    /**
     * Null input is skipped for both arguments, keeping the earlier title or back listener.
     */
    public void setTitleAndBackListener(String title, View.OnClickListener clickBackListener) {
        if (title != null) {
            titleTv.setText(title);
        }
        if (clickBackListener != null) {
            backBtn.setOnClickListener(clickBackListener);
        }
    }

    public void setActionButton(String actionTxt, OnClickListener clickActionListener) {
        // Passing -1 as the icon id means no icon, since setAction only accepts positive ids.
        setAction(actionTxt, -1, clickActionListener);
    }

    public void setActionIcon(int actionIconResId, OnClickListener clickActionListener) {
        setAction(null, actionIconResId, clickActionListener);
    }

    /**
     * The button is made visible every time; text shows only when non-empty and the icon only when
     * the id is above zero, so an earlier text or icon is never hidden here.
     */
    public void setAction(String actionTxt, int actionIconResId, OnClickListener clickActionListener) {
        actionBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(actionTxt)) {
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText(actionTxt);
        }
        if (actionIconResId > 0) {
            actionIv.setVisibility(View.VISIBLE);
            actionIv.setImageResource(actionIconResId);
        }
        if (clickActionListener != null) {
            actionBtn.setOnClickListener(clickActionListener);
        }
    }

    /**
     * Like setAction with text alone: the icon and click listener stay as set before.
     */
    public void setActionText(String actionTxt) {
        actionBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(actionTxt)) {
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText(actionTxt);
        }
    }

    /**
     * GONE removes the action button from the layout rather than just hiding it.
     */
    public void hideAction() {
        actionBtn.setVisibility(GONE);
    }

    public void hideBackButton() {
        backBtn.setVisibility(GONE);
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    /**
     * Hides subTitleLiner until showSubTitle is called.
     */
    public void hideSubTitle() {
        subTitleLiner.setVisibility(GONE);
    }

    public void showSubTitle() {
        subTitleLiner.setVisibility(VISIBLE);
    }
}
