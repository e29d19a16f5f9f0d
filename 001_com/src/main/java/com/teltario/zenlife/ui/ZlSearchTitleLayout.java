/*
 * A section header row with an optional icon and title, an action area of text and/or icon, and a
 * "more" block. A divider between them is shown by updateDividerVisibility only when both the
 * action area and the more block are visible. Most setters that change those visibilities
 * recompute the divider afterwards.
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

public class ZlSearchTitleLayout extends FrameLayout {

	ImageView icon;
	TextView title;

	LinearLayout actionLayout;
	TextView actionText;
	ImageView actionIcon;

	LinearLayout moreBlock;
	TextView moreText;
	ImageView moreIcon;

	
	View divider;
	
	private void bindViews(){
		icon = (ImageView) findViewById(R.id.iconIv);
		title = (TextView) findViewById(R.id.titleTv);
		
		actionLayout = (LinearLayout) findViewById(R.id.actionLayout);
		actionIcon = (ImageView) findViewById(R.id.actionIv);
		actionText = (TextView) findViewById(R.id.actionTv);
		
		divider = findViewById(R.id.divider);
		
		moreText = (TextView) findViewById(R.id.moreTv);
		moreIcon = (ImageView) findViewById(R.id.moreIv);
		
		moreBlock = (LinearLayout) findViewById(R.id.blockMoreLayout);			
	}
	
	public ZlSearchTitleLayout(Context context) {
		super(context);
		initLayout();
	}

	public ZlSearchTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initLayout();
	}

	public ZlSearchTitleLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initLayout();
	}

	private void initLayout() {
		inflate(getContext(), R.layout.zl_search_title, this);
		bindViews();
	}
		
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}

	/**
	 * An empty or null title is ignored, leaving the previous text.
	 */
	public void setTitle(String title){
		if(!TextUtils.isEmpty(title)){
			this.title.setText(title);
		}
	}	
	
	/**
	 * Like setTitle, but it also applies the subject title color, which later setTitle calls keep.
	 */
	public void setTitles(String title){
		if(!TextUtils.isEmpty(title)){
			this.title.setText(title);
			this.title.setTextColor(getResources().getColor(R.color.search_subject_title));
		}
	}
	
	public void setTitleIcon(int iconResId){
		// Resource ids of zero or below hide the icon.
		if(iconResId>0){
			this.icon.setVisibility(View.VISIBLE);
			this.icon.setImageResource(iconResId);
		}else{
			this.icon.setVisibility(View.GONE);
		}
		
		updateDividerVisibility();
	}
	
	public void setActionBtnClickListener(OnClickListener actionClickListener){
		actionLayout.setOnClickListener(actionClickListener);
	}
	
	public void setActionBtn(String action){
		// Unlike setAction, this does not touch the icon, the click listener or the divider.
		actionLayout.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(action)){
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(action);
		}else{
			actionText.setVisibility(View.GONE);
		}
	}
	
	public void setActionIcon(int actionIcon, OnClickListener actionClickListener){
		setAction(null, actionIcon, actionClickListener);
	}
	
	public void setActionText(String action, OnClickListener actionClickListener){
		// Passing -1 hides the action icon. The tips color is applied after setAction so it
		// overrides any earlier color.
		setAction(action, -1, actionClickListener);
		actionText.setTextColor(getResources().getColor(R.color.search_tips));
	}
	
	/**
	 * Example: setAction(null, iconId, listener) with a positive id shows only the icon. The
	 * divider appears only if the more block is also visible.
	 */
	public void setAction(String action, int actionIcon , OnClickListener actionClickListener){
		actionLayout.setVisibility(View.VISIBLE);
		if(!TextUtils.isEmpty(action)){
			actionText.setVisibility(View.VISIBLE);
			actionText.setText(action);
		}else{
			actionText.setVisibility(View.GONE);
		}
		if(actionIcon>0){
			this.actionIcon.setVisibility(View.VISIBLE);
			this.actionIcon.setImageResource(actionIcon);
		}else{
			this.actionIcon.setVisibility(View.GONE);
		}
		
		actionLayout.setOnClickListener(actionClickListener);
		updateDividerVisibility();
	}
	
	/**
	 * Only the more icon changes; the block's visibility and the divider stay as they are.
	 */
	public void setActionMore(boolean isShow) {
		if (isShow) {
			moreIcon.setVisibility(View.VISIBLE);
		} else {
			moreIcon.setVisibility(View.GONE);
		}
	}
	
	public void setActionVisible(boolean show){
		actionLayout.setVisibility(show?View.VISIBLE:View.GONE);
		updateDividerVisibility();
	}
	
	public void setMoreVisible(boolean show){
		moreBlock.setVisibility(show?View.VISIBLE:View.GONE);
		updateDividerVisibility();
	}
	
	/**
	 * Shows the block with its text hidden and attaches the click listener.
	 */
	public void setMoreBtn(OnClickListener moreClickListener){
		moreBlock.setVisibility(View.VISIBLE);
		moreText.setVisibility(View.GONE);
		moreBlock.setOnClickListener(moreClickListener);	
		updateDividerVisibility();
	}
	
	public void showMoreButton(){		
		moreBlock.setVisibility(View.VISIBLE);
		moreText.setVisibility(View.GONE);
		updateDividerVisibility();
	}
	
	private void updateDividerVisibility(){
		// Example: action visible with more gone gives no divider, while both visible gives one.
		if(actionLayout.getVisibility()==View.VISIBLE && moreBlock.getVisibility()==View.VISIBLE){
			divider.setVisibility(View.VISIBLE);
		}else{
			divider.setVisibility(View.GONE);
		}
	}
}
