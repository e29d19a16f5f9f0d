/*
 * Base activity that sets translucentStatus on API 19 (KitKat) and above and reads the system
 * status bar height in pixels into statusBarHeight, and offers a toast helper for subclasses.
 */
package com.belrozo.myreader.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

public class BaseActivity extends Activity {

	int statusBarHeight;
	Toast toast;
	boolean translucentStatus=false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initStatusBar();
	}

	public void showToast(String msg) {
		// A single Toast is reused, so a new message replaces the text of the one already created.
		if (toast == null) {
			toast = Toast.makeText(getApplicationContext(), msg,
					Toast.LENGTH_SHORT);
		} else {
			toast.setText(msg);
		}
		toast.show();
	}

	public void initStatusBar(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			translucentStatus=true;
	        loadStatusBarHeight();

		}
	}

	public void loadStatusBarHeight(){
	    int resourceId = getResources().getIdentifier("status_bar_height","dimen", "android");
	    // A result of zero means the platform dimen was not found, and statusBarHeight then stays
	    // 0.
	    if (resourceId > 0) {
	    	statusBarHeight= getResources().getDimensionPixelSize(resourceId);
	    }
	}};
