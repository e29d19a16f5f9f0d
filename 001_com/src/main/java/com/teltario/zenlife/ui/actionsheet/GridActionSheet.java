/*
 * Builds and shows a bottom-anchored grid menu: it inflates a layout holding a title, a grid and a
 * cancel button, fills the grid through ActionItemAdapter and wraps it all in an ActionSheetDialog
 * so it slides in and out. A cell click reports the cell's position to the listener and then
 * dismisses; the cancel button only dismisses. The returned dialog is already showing.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;

import com.teltario.zenlife.R;

import java.util.ArrayList;

/**
 * 表格形式菜单;
 * 
 *
 */
public class GridActionSheet {


	/**
	 * Receives the zero-based position of the clicked cell in the actionItems list, not a resource
	 * id.
	 */
	public interface OnItemSelectListener {
		void onSelect(int id);
	}

	public static Dialog show(Context context, String title,
			 ArrayList<ActionItem> actionItems,
			 OnItemSelectListener onAlertSelectId,
			DialogInterface.OnCancelListener onCancelListener) {
		
		final ActionSheetDialog dialog = new ActionSheetDialog(context,R.style.MMTheme_DataSheet);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		FrameLayout layout = (FrameLayout) inflater.inflate(
				R.layout.zl_alert_dialog_gv_layout, null);
		// Asks for far more width than any screen offers, so the sheet stretches to the full
		// window width.
		layout.setMinimumWidth(10000);

		// 标题，内容，按钮
		TextView titleTv = (TextView) layout
				.findViewById(R.id.titleTv);
		GridView gridView = (GridView) layout
				.findViewById(R.id.contentGv);
		Button cancelBtn = (Button) layout
				.findViewById(R.id.cancelBtn);

		// A null title hides the title view; an empty string still leaves it visible.
		if(title!=null){
			titleTv.setText(title);
		} else{
			titleTv.setVisibility(View.GONE);
		}

		// 设置内容
		ActionItemAdapter adapter = new ActionItemAdapter(context);
		adapter.setList(actionItems);
		gridView.setAdapter(adapter);

		// 添加监听
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				if (onAlertSelectId != null) {
					onAlertSelectId.onSelect(position);
				}
				// The listener runs before the exit animation starts.
				dialog.dismiss();
			}
		});
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismisses without calling either the select listener or the cancel listener.
				dialog.dismiss();
			}
		});

		WindowManager.LayoutParams layoutParams = dialog.getWindow()
				.getAttributes();
		layoutParams.x = 0;
		layoutParams.y = -1000; // 设置对话框的位置
		layoutParams.gravity = Gravity.BOTTOM;
		dialog.onWindowAttributesChanged(layoutParams);
		// A touch outside cancels the dialog, which reaches onCancelListener when one was given.
		dialog.setCanceledOnTouchOutside(true);
		
		if(onCancelListener != null) {
			dialog.setOnCancelListener(onCancelListener);
		}

		// Must precede show, since ActionSheetDialog.show animates the view stored by this call.
		dialog.setContentView(layout);

		dialog.show();
		
		return dialog;
	}


	
	

}
