/*
 * Builds a vertical title bar from zl_title_actionbar with a back button, title, an optional
 * action button showing text and/or an icon, and a sub-title row. Child views are bound once in
 * every constructor so the setters can change them later. Setters only touch what they are given:
 * a null title or listener keeps the current one, and action text or icon appear only when
 * supplied.
 */
package com.teltario.zenlife.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.teltario.zenlife.R;

public class ZLSubTitleLayout extends LinearLayout{
	
	
	View container,subTitleLayout;
	LinearLayout backBtn,actionBtn;
	TextView titleView,actionView;
	ImageView actionIcon,backIcon;
	
	
	
	/**
	 * Must run after inflate, since the views come from the inflated layout.
	 */
	private void bindViews(){
		container = findViewById(R.id.container);
		backBtn = (LinearLayout)findViewById(R.id.backBtn);
		titleView = (TextView)findViewById(R.id.titleTv);
		actionBtn = (LinearLayout)findViewById(R.id.actionBtn);
		actionView = (TextView)findViewById(R.id.actionTv);
		actionIcon = (ImageView)findViewById(R.id.actionIv);
		subTitleLayout = findViewById(R.id.subTitleLiner);
		backIcon = (ImageView) findViewById(R.id.backIv);
	}
	
	
	
	public ZLSubTitleLayout(Context context) {
		super(context);
		initView();
	}
	
	public ZLSubTitleLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public ZLSubTitleLayout(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		initView();
	}
	
	


	private void initView(){
		inflate(getContext(), R.layout.zl_title_actionbar, this);
		setOrientation(LinearLayout.VERTICAL);
		bindViews();
	}
	//是否明亮色主題
	public void setLightTheme(){
		backIcon.setImageResource(R.drawable.zl_btn_back_white_selector);
		titleView.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
		actionView.setTextColor(getResources().getColor(R.color.zl_theme_color_light_selector));
	}
	public void hideBackIcon(){
		backIcon.setVisibility(GONE);
	}
	public void setTitle(String title){
		// Passes a null listener, so any existing back handler is kept.
		setTitleAndBack(title, null);
	}
	
	
	public void setTitleAndBack(String title,OnClickListener clickBackListener){
		if(title!=null)titleView.setText(title);
		if(clickBackListener!=null)backBtn.setOnClickListener(clickBackListener);
	}
	
	
	public void setActionButton(String actionTxt,OnClickListener clickActionListener){
		// -1 is not positive, so setAction leaves the icon unchanged.
		setAction(actionTxt,-1, clickActionListener);
	}
	
	
	
	public void setActionIcon(int actionIconResId, OnClickListener clickActionListener) {
		// Requests for the white search icon are ignored entirely, leaving the action button as it
		// was.
		if(actionIconResId!=R.drawable.zl_btn_search_white_selector)setAction(null,actionIconResId,clickActionListener);
		
	}
	
	
	public void setAction(String actionTxt,int actionIconResId,OnClickListener clickActionListener){
		// The button is shown even with neither text nor icon, and text or an icon set earlier
		// stays visible because nothing here hides it.
		actionBtn.setVisibility(VISIBLE);
		if(!TextUtils.isEmpty(actionTxt)){
			actionView.setVisibility(VISIBLE);
			actionView.setText(actionTxt);
		}
		if(actionIconResId>0){
			actionIcon.setVisibility(VISIBLE);
			actionIcon.setImageResource(actionIconResId);
		}
		if(clickActionListener!=null)actionBtn.setOnClickListener(clickActionListener);
		
	}
	public void hideAction(){
		actionBtn.setVisibility(GONE);
	}
	/**
	 * Like setAction with text only, keeping the existing click listener and icon.
	 */
	public void setActionText(String actionTxt){
		actionBtn.setVisibility(VISIBLE);
		if(!TextUtils.isEmpty(actionTxt)){
			actionView.setVisibility(VISIBLE);
			actionView.setText(actionTxt);
		}
	}
	
	
	
	/**
	 * Same effect as hideAction.
	 */
	public void hideActionArea() {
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

	public void hideSubTitle() {
		subTitleLayout.setVisibility(GONE);
	}
	public void showSubTitle() {
		subTitleLayout.setVisibility(VISIBLE);
	}
	
}
