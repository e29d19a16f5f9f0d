/*
 * Base activity that gives subclasses one reusable toast and, on API 19 or later, a translucent
 * status bar whose pixel height is stored in statusBarHeight for padding.
 */
package com.example.myradioapp.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.Toast;

public class BaseActivity extends Activity {
	boolean translucentStatusBar = false;
	int statusBarHeight;
	Toast toast;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTranslucentStatusBar();
	}

	/**
	 * Reusing a single Toast means a new message replaces the visible text instead of queueing
	 * behind it.
	 */
	public void showToast(String text) {
		if (toast == null) {
			toast = Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT);
		} else {
			toast.setText(text);
		}
		toast.show();
	}

	public void setTranslucentStatusBar() {

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			translucentStatusBar = true;
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			loadStatusBarHeight();
		}
	}

	public void loadStatusBarHeight(){
		// Looks up the system dimension by name. A result of 0 means it was not found, so
		// statusBarHeight stays 0.
		int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
         statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }
	}
}
