/*
 * Title bar inflated from a layout, with a normal mode (title, query and sort icons) and a select
 * mode (select label and delete icon). Setters attach click listeners and ignore null, so an
 * earlier listener stays in place. setSelectTitle switches to select mode, and only
 * setBarMode(false) switches back.
 */
package com.teltario.zenlife.appcenter.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

import will.utils.StringUtils2;

/**
 * App Home  Title bar
 */
public class ZLAppTitleActionBar extends LinearLayout {

    Context context;
    View backBtn;
    ImageView backIv;

    TextView titleTv;
    View selectModeLayout;
    TextView selectTv;

    View actionBtn;

    ImageView deleteActionIv;
    ImageView queryActionIv;
    ImageView sortActionIv;

    public ZLAppTitleActionBar(Context context) {
        super(context);
        // Every constructor calls init, so the views are bound whether the bar is created in code
        // or inflated from XML.
        init(context);
    }

    public ZLAppTitleActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ZLAppTitleActionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    void init(Context context) {
        this.context = context;
        // Must inflate before bindViews, since the lookups search this view's children.
        inflate(context, R.layout.zl_app_title_action_bar, this);
        bindViews();
    }

    void bindViews() {
        // Each id must exist in the layout; a missing one leaves a null field that throws later in
        // a setter or setBarMode.
        backBtn = findViewById(R.id.backBtn);
        backIv = (ImageView) findViewById(R.id.backIv);

        titleTv = (TextView) findViewById(R.id.titleTv);
        selectModeLayout = findViewById(R.id.selectModeLayout);
        selectTv = (TextView) findViewById(R.id.selecterTv);
        actionBtn = findViewById(R.id.actionBtn);
        queryActionIv = (ImageView) findViewById(R.id.queryActionIv);
        sortActionIv = (ImageView) findViewById(R.id.sortActionIv);
        deleteActionIv = (ImageView) findViewById(R.id.deleteActionIv);
    }

    /**
     * switch Title bar mode select mode or normal
     */
    public void setBarMode(boolean isSelectMode) {
        // The two modes show complementary sets of five views; backBtn and actionBtn are never
        // changed here.
        if (isSelectMode) {
            titleTv.setVisibility(GONE);
            queryActionIv.setVisibility(GONE);
            sortActionIv.setVisibility(GONE);
            selectModeLayout.setVisibility(VISIBLE);
            deleteActionIv.setVisibility(VISIBLE);

        } else {
            titleTv.setVisibility(VISIBLE);
            queryActionIv.setVisibility(VISIBLE);
            sortActionIv.setVisibility(VISIBLE);
            selectModeLayout.setVisibility(GONE);
            deleteActionIv.setVisibility(GONE);
        }
    }

    /**
     * set normal title action
     */
    public void setBarTitle(int resTitleId, OnClickListener backClickListner) {

        // Resource ids are positive, so passing 0 keeps the current title while still allowing a
        // back listener.
        if (resTitleId > 0) {
            titleTv.setText(resTitleId);
        }
        if (backClickListner != null) {
            backBtn.setOnClickListener(backClickListner);
        }
    }

    public void setSelectAction(OnClickListener listener) {
        // A null listener leaves any previous listener attached rather than clearing it.
        if (listener != null) {
            selectModeLayout.setOnClickListener(listener);
        }
    }

    public void setSelectTitle(String title) {
        // A null or empty title changes neither the mode nor the label; a non-empty one also
        // forces select mode.
        if (!StringUtils2.isEmpty(title)) {
            this.setBarMode(true);
            selectTv.setText(title);
        }
    }

    /**
     * query action
     */
    public void setBarQueryAction(OnClickListener listener) {
        if (listener != null) {
            queryActionIv.setOnClickListener(listener);
        }
    }

    /**
     * sort mode
     */
    public void setBarSortAction(OnClickListener listener) {
        if (listener != null) {
            sortActionIv.setOnClickListener(listener);
        }
    }

    /**
     * enter delete mode
     */
    public void setBarDeleteAction(OnClickListener listener) {
        if (listener != null) {
            deleteActionIv.setOnClickListener(listener);
        }
    }

    public void hideSortAction() {
        // Only hides the icon; a later setBarMode(false) makes it visible again.
        sortActionIv.setVisibility(GONE);
    }
}
