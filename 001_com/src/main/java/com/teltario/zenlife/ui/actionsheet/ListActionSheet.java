/*
 * Builds and shows a bottom-anchored text menu. MenuListAdapter lays out an optional title row,
 * the menu strings, an optional exit row and a cancel row, and an ActionSheetDialog holds them so
 * the sheet slides in and out. Each click is turned back into an index into menuItems before it
 * reaches the listener, and every click dismisses. The shorter show overload passes no cancel
 * listener.
 */
package com.teltario.zenlife.ui.actionsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.teltario.zenlife.R;

/**
 * <p>Description: 列表形式菜单</p>
 * 
 *
 */
public class ListActionSheet {

	/**
	 * Receives an index into menuItems; the exit row reports menuItems.length, and the cancel row
	 * reports menuItems.length + 1 when exit is present, or menuItems.length when it is not.
	 */
	public interface OnMenuSelectListener {
		void onSelect(int id);
	}

	public static Dialog show(Context context, final String title,
			String[] menuItems, final String exit ,
			final OnMenuSelectListener onAlertSelectId,
			final DialogInterface.OnCancelListener onCancelListener) {
		final ActionSheetDialog dialog = new ActionSheetDialog(context,R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout layout = (FrameLayout) inflater.inflate(
				R.layout.zl_alert_dialog_menu_layout, null);
		layout.setMinimumWidth(10000);

		ListView listView = (ListView) layout
				.findViewById(R.id.content_list);

		MenuListAdapter menuListAdapter = new MenuListAdapter(context, title, menuItems,exit,context.getResources().getString(R.string.zl_cancel));
		listView.setAdapter(menuListAdapter);
		listView.setDividerHeight(0);// 无分割线
		// 添加监听
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// This title test must match MenuListAdapter's, which treats null and empty alike.
				// Example: title "Sort" and menuItems {A, B} give rows title, A, B, then cancel;
				// clicking B is position 2 and reports 1. The title row is disabled in the
				// adapter, so it never produces a click.
				if (onAlertSelectId != null) {
					// 标题行只在非空标题时存在
					onAlertSelectId.onSelect((title == null || "".equals(title))?position:(position-1)); 
				}
				dialog.dismiss();
			}
		});
		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		layoutParams.x = 0;
		layoutParams.y = -1000; // 设置对话框的位置
		layoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(layoutParams);
		dialog.setCanceledOnTouchOutside(true);
		
		if(onCancelListener != null) {
			dialog.setOnCancelListener(onCancelListener);
		}
		dialog.setContentView(layout);
		dialog.show();
		return dialog;
	}
	public static Dialog show(Context context, final String title,
			String[] menuItems, final String exit ,
			final OnMenuSelectListener onAlertSelectId) {
		// Passes a null cancel listener, so a touch outside still cancels but notifies no one.
		return show(context, title, menuItems, exit,onAlertSelectId, null);
		
	}

	

}
