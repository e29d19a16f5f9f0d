/*
 * Gives CardViewManager a list row's views and long-click listeners; it puts the card into
 * getRichItemGroup and attaches the listeners to the card and body views.
 */
package cn.com.xy.sms.sdk.ui.simplebubbleview;

import android.view.View;
import android.view.ViewGroup;

public interface IXYSmartMessageListItem {
	/**
	 * 
	 * @return 列表中大卡片的parent
	 */
	public ViewGroup getParentView();
	/**
	 * 
	 * @return 列表中一个item的view
	 */
	public View getItemView();
	/**
	 * 
	 * @return 添加大卡片的父容器
	 */
	public ViewGroup getRichItemGroup();
	/**
	 * 
	 * @return 大卡片长按事件
	 */
	public View.OnLongClickListener getCardLongClickListener();
	/**
	 * 
	 * @return 短信原文长按事件
	 */
	public View.OnLongClickListener getSmsBodyLongClickListener();
}
