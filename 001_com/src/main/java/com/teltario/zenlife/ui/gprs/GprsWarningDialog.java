/*
 * Shows a two-button warning and reports the choice to a ConfirmListener: reject passes false,
 * confirm passes true, and either one then dismisses. The layout is inflated and wired in
 * onCreate, which Dialog runs when the dialog is first created, so the buttons exist only from
 * then on.
 */
package com.teltario.zenlife.ui.gprs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.teltario.zenlife.R;

import will.utils.CommonUtils;

public class GprsWarningDialog extends Dialog implements View.OnClickListener{

	private Context context;
	/**
	 * 拒绝按钮
	 */
	protected static View rejectButton;

	/**
	 * 确认按钮
	 */
	protected static View confirmButton;
	
	private ConfirmListener listener;
	

	public GprsWarningDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		this.context = context;
	}
	
	public GprsWarningDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}
	
	public GprsWarningDialog(Context context) {
		super(context);
		this.context = context;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initView();
	}
	
	@Override
	public void onClick(View v) {
		// Buttons are matched by identity against the views that initView stored; a click from any
		// other view reports nothing and only dismisses.
		if (v == rejectButton) {
			if (listener != null) {
				listener.onConfirm(false);
			}
		} else if (v == confirmButton) {
			if (listener != null) {
				listener.onConfirm(true);
			}
		}
		dismiss();
	}
	
	private void initView () {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.prompt_grps_warnning_dialog, null);
		TextView text04 = ((TextView)view.findViewById(R.id.text04));
		text04.setText(CommonUtils.getAppNameString(context, R.string.prompt_gprs_warnning_dialog_text_04));
		
		rejectButton = view.findViewById(R.id.prompt_gprs_warnning_dialog_button_reject);
		rejectButton.setOnClickListener(this);
		
		confirmButton = view.findViewById(R.id.prompt_gprs_warnning_dialog_button_confirm);
		confirmButton.setOnClickListener(this);
		
		setContentView(view);
	}
	
	
	/**
	 * May be set before or after show; with a null listener, clicks only dismiss.
	 */
	public void setConfirmListener (ConfirmListener listener) {
		this.listener = listener;
	}
	
	
	/**
	 * 对话框监听接口
	 *
	 */
	public interface ConfirmListener {
		public void onConfirm (boolean isConfirm);
	}


}
