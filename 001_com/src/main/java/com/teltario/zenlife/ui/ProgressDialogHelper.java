/*
 * Keeps one shared progress dialog for the whole app in a static field. Each show method first
 * dismisses whatever dialog is up, then builds and shows a new one, so at most one dialog from
 * here is visible at a time; dismissProgress and isProgressShowing work on that same field.
 */
package com.teltario.zenlife.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class ProgressDialogHelper {

	// progress dialog
	private static ProgressDialog progressDialog;
	
	public static void showProgress(Context context, String title, String msg, boolean cancelable, DialogInterface.OnDismissListener onDismissListener) {
		// Dismiss first so the previous dialog is not left on screen once the field is
		// overwritten.
		dismissProgress();
		try{
			progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);

			progressDialog.setTitle(title);
			progressDialog.setMessage(msg);
			progressDialog.show();
			progressDialog.setCancelable(cancelable);
			progressDialog.setOnDismissListener(onDismissListener);
		}catch(Exception ex){
			// cannot show dialog
		}
	}

	public static void showIndeterminateProgress(Context context, String title, String msg, DialogInterface.OnCancelListener onCancelListener) {

		dismissProgress();
		try{
			progressDialog = new ProgressDialog(context, ProgressDialog.THEME_HOLO_LIGHT);
			progressDialog.setIndeterminate(true);
			progressDialog.setTitle(title);
			progressDialog.setMessage(msg);
			progressDialog.show();
			progressDialog.setCancelable(true);
			progressDialog.setOnCancelListener(onCancelListener);
		}catch(Exception ex){
			// cannot show dialog
		}
	}

	public static void dismissProgress() {
		try{
			// The field is null before the first show call, and the isShowing check makes repeated
			// dismiss calls harmless.
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}catch (Exception ex){
			//DO NOTHING
		}
	}
	
	public static boolean isProgressShowing(){
		return progressDialog!=null && progressDialog.isShowing();
	}
}
