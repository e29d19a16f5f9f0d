/*
 * Builds a block header from an inflated layout: an optional icon, a title, an action area holding
 * text and/or an icon, and a "more" area. Each setter that changes the icon, action or more area
 * calls updateDividerVisibility, so the divider between the action and more areas shows only while
 * both are visible.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class ZLBlockTitleLayout extends FrameLayout {
	ImageView icon;
	TextView titleView;

	LinearLayout actionLayout;
	ImageView actionIconIv;
	TextView actionText;

	LinearLayout moreLayout;
	
	View divider;

	/**
	 * Must run after the layout is inflated into this view, because the ids are found only among
	 * its inflated children.
	 */
	private void findViews() {
		icon = (ImageView) findViewById(R.id.iconIv);
		titleView = (TextView) findViewById(R.id.titleTv);
		actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
		actionIconIv = (ImageView) findViewById(R.id.actionIv);
		actionText = (TextView) findViewById(R.id.actionTv);
		divider = findViewById(R.id.divider);
		moreLayout = (LinearLayout) findViewById(R.id.blockMoreLayout);
	}

	public ZLBlockTitleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		inflateLayout();
	}

	public ZLBlockTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflateLayout();
	}

	public ZLBlockTitleLayout(Context context) {
		super(context);
		inflateLayout();
	}

	private void inflateLayout() {
		inflate(getContext(), R.layout.zl_block_title, this);
		findViews();
	}

	public void setTitle(String title) {
		// A null or empty title leaves the text shown before in place.
		if (!TextUtils.isEmpty(title))
			titleView.setText(title);
	}

	public void setTitleIcon(int iconResId) {
		// A resource id of 0 or below hides the icon instead of setting it.
		if (iconResId > 0) {
			icon.setVisibility(View.VISIBLE);
			icon.setImageResource(iconResId);
		} else {
			icon.setVisibility(View.GONE);
		}
		updateDividerVisibility();
	}

	public void setActionBtnClickListener(OnClickListener actionClickListener) {
		actionLayout.setOnClickListener(actionClickListener);
	}

	/**
	 * Shows the action area and sets or hides its text, but leaves the action icon, the click
	 * listener and the divider as they are.
	 */
	public void setActionBtn(String action) {
		actionLayout.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(action)) {
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(action);
		} else {
			actionText.setVisibility(View.GONE);
		}
	}

	public void setActionIcon(int actionIcon, OnClickListener actionClickListener) {
		setAction(null, actionIcon, actionClickListener);
	}
	
	public void setActionText(String action, OnClickListener actionClickListener) {
		// Passing -1 hides the action icon, so only the text is shown.
		setAction(action, -1, actionClickListener);
		actionText.setTextColor(getResources().getColor(R.color.zl_theme_desc_color_blue_selector));
	}
	
	/**
	 * Text and icon are each shown only when given: an empty text hides the text view and an icon
	 * id of 0 or below hides the icon. The listener replaces any earlier one on the whole action
	 * area.
	 */
	public void setAction(String action, int actionIcon, OnClickListener actionClickListener) {
		actionLayout.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(action)) {
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(action);
		} else {
			actionText.setVisibility(View.GONE);
		}
		if (actionIcon > 0) {
			actionIconIv.setVisibility(View.VISIBLE);
			actionIconIv.setImageResource(actionIcon);
		} else {
			actionIconIv.setVisibility(View.GONE);
		}

		actionLayout.setOnClickListener(actionClickListener);
		updateDividerVisibility();
	}

	public void setActionVisible(boolean isVisible) {
		actionLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		updateDividerVisibility();
	}

	public void setMoreVisible(boolean isVisible) {
		moreLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		updateDividerVisibility();
	}
	
	public void setMoreBtn(OnClickListener moreClickListener) {
		moreLayout.setVisibility(View.VISIBLE);
		moreLayout.setOnClickListener(moreClickListener);
		updateDividerVisibility();
	}
	
	private void updateDividerVisibility() {
		// For example, a visible action area with a GONE more area hides the divider, and it
		// appears only once setMoreBtn or setMoreVisible(true) shows the more area as well.
		if(actionLayout.getVisibility() == View.VISIBLE && moreLayout.getVisibility() == View.VISIBLE) 
			divider.setVisibility(View.VISIBLE);
		else
			divider.setVisibility(View.GONE);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
