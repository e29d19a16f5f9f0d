/*
 * Title bar with a back button, a title, an optional subtitle row and an action button. The action
 * button opens a drop-down popup with two rows. The popup rows are built from five parallel
 * arrays, where position i in each array describes the same row: its text, its icon, and the ids
 * of its views. Row 0 opens the exchange screen and row 1 opens the score info screen, and each
 * row closes the popup when clicked. The popup is rebuilt on every click of the action button.
 */
package com.teltario.zenlife.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;

public class ZLMissionSubtitleLayout extends LinearLayout {

    View container;
    View subTitleLayout;
    LinearLayout backButton;
    TextView titleText;
    ImageView actionButton;
    ImageView backIcon;


    PopupWindow popupWindow;
    /**
     * Assigned after initView, so it is null during inflation. It is used only inside click
     * handlers, and it must be an Activity for the popup inflater cast.
     */
    Context context;

    /**
     * All five arrays must stay the same length and in the same order, because the popup loop
     * indexes them together by the length of itemTypeIds.
     */
    private final int [] itemTitleIds = {
            R.string.zl_my_wallet_market,
            R.string.zl_exchange_type02
    };

    private final int [] itemTypeIds = {
            R.id.type0,
            R.id.type1
    };

    private final int [] itemLayoutIds = {
            R.id.z_layout0,
            R.id.z_layout1
    };

    private final int [] itemImageIds = {
            R.id.z_image0,
            R.id.z_image1
    };

    private final int [] itemIcons = {
            R.drawable.zl_icon_store,
            R.drawable.zl_icon_information
    };


    private void findViews() {
        container = findViewById(R.id.container);
        backButton = (LinearLayout) findViewById(R.id.backBtn);
        titleText = (TextView) findViewById(R.id.titleTv);
        actionButton = (ImageView) findViewById(R.id.actionBtn);
        actionButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                showExchangePopup();
                // A fresh popup is created before each show, then dropped below the action button,
                // offset -300 px horizontally and 30 px vertically.
                popupWindow.showAsDropDown(actionButton, -300, 30);
            }
        });
        subTitleLayout = findViewById(R.id.subTitleLiner);
        backIcon = (ImageView) findViewById(R.id.backIv);
    }

    public ZLMissionSubtitleLayout(Context context) {
        super(context);
        initView();
        this.context = context;
    }

    public ZLMissionSubtitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        this.context = context;
    }

    public ZLMissionSubtitleLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
        this.context = context;
    }

    private void initView() {
        inflate(getContext(), R.layout.zl_mission_subtitle_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        findViews();
    }

    private void showExchangePopup() {
        // Casting to Activity fails when this view was built with a context that is not an
        // Activity.
        final LayoutInflater inflater = ((Activity) context).getLayoutInflater();

        View popup = inflater.inflate(R.layout.zl_user_exchange_popview_type_money, null);
        /*top right popup*/
        for (int index = 0; index < itemTypeIds.length; index ++) {
            TextView typeTv = (TextView) popup.findViewById(itemTypeIds[index]);
            LinearLayout typrLayout = (LinearLayout) popup.findViewById(itemLayoutIds[index]);
            ImageView imageView = (ImageView) popup.findViewById(itemImageIds[index]);
            imageView.setImageDrawable(context.getResources().getDrawable(itemIcons[index]));
            typeTv.setText(context.getString(itemTitleIds[index]));
            final int typeIndex = index;
            typrLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (typeIndex == 1) {
                        ZLActivityManager.OpenUserScoreInfo(context);
                    } else if (typeIndex == 0) {
                        ZLActivityManager.userExchange(context);
                    }
                    popupWindow.dismiss();
                }
            });
        }

        // The popup is focusable, and together with outside touch and the non-null background
        // below, a tap outside it dismisses it.
        popupWindow = new PopupWindow(popup, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
    }

    public void setTitle(String title) {
        setTitleAndBack(title, null);
    }

    /**
     * A null title or listener leaves the current title or back action unchanged, so setTitle
     * changes only the text.
     */
    public void setTitleAndBack(String title, OnClickListener clickBackListener) {
        if(title != null) {
            titleText.setText(title);
        }
        if(clickBackListener != null) {
            backButton.setOnClickListener(clickBackListener);
        }
    }

    @Override
    public void setBackgroundColor(int color) {
        container.setBackgroundColor(color);
    }

    public void setActionBtnOnClick(OnClickListener onClickListener) {
        actionButton.setOnClickListener(onClickListener);
    }

    public void setActionTextWithNoIcon(String text) {
        // Only hides the action button; the text argument is not displayed anywhere.
        actionButton.setVisibility(GONE);
    }

    public void hideActionButton() {
        actionButton.setVisibility(GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void hideSubTitle() {
        subTitleLayout.setVisibility(GONE);
    }

    public void showSubTitle() {
        subTitleLayout.setVisibility(VISIBLE);
    }
}
