/*
 * Compound title bar that inflates its layout into itself and caches the child views it needs.
 * Callers set the title and back listener, and can show an action button with text, an icon or
 * both, plus its click listener. The setters only turn views on and leave state alone for null or
 * empty input, so a view stays visible until hideAction, hideBackButton or hideSubTitle is called.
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

public class ZLThemeSubTitleLayout extends LinearLayout {

    View container;
    TextView titleTv;
    ImageView backIv;
    LinearLayout backBtn;
    TextView actionTv;
    ImageView actionIv;
    LinearLayout actionBtn;
    View subTitleLiner;

    public ZLThemeSubTitleLayout(Context context) {
        super(context);
        init();
    }

    public ZLThemeSubTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ZLThemeSubTitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Every constructor runs this; the inflate must come first because initViews looks the
     * children up inside it.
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
     * Gives title and action text the same color resource.
     */
    public void applyThemeColor() {
        titleTv.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
        actionTv.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
    }

    public void setTitle(String title) {
        setTitleAndBackListener(title, null);
    }

    /**
     * A null title or listener leaves the current one in place, so neither can be cleared here.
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
        // -1 fails the positive-id check in setAction, so the icon is left untouched.
        setAction(actionTxt, -1, clickActionListener);
    }

    public void setActionIcon(int actionIconResId, OnClickListener clickActionListener) {
        setAction(null, actionIconResId, clickActionListener);
    }

    /**
     * Always shows the button, but only shows parts it is given: setAction("", 0, null) leaves
     * text, icon and listener as they were.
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
     * Text-only variant of setAction that keeps the current icon and listener.
     */
    public void setActionText(String actionTxt) {
        actionBtn.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(actionTxt)) {
            actionTv.setVisibility(View.VISIBLE);
            actionTv.setText(actionTxt);
        }
    }

    /**
     * GONE also frees the button's space in the row.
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
     * subTitleLiner can be switched back with showSubTitle.
     */
    public void hideSubTitle() {
        subTitleLiner.setVisibility(GONE);
    }

    public void showSubTitle() {
        subTitleLiner.setVisibility(VISIBLE);
    }
}
