/*
 * Sends a broadcast with the STARTUP action through the given context.
 */
package com.zentezo.mmdistributessdk.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

public class StartupBroadcaster {

	private static final String ACTION_STARTUP = "com.zentezo.action.STARTUP";
	private Context context;
	private Intent intent;

	public StartupBroadcaster(Context mContext){
		context = mContext;
	}
	
	/**
	 * 发送STARTUP广播
	 */
	public void sendStartupBroadcast(){
		intent = new Intent(ACTION_STARTUP);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// From API 12, setFlags replaces every flag set so far, including NEW_TASK, with
		// FLAG_INCLUDE_STOPPED_PACKAGES, so apps in the stopped state also receive it.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {// android 3.1  
            intent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);  
        }
		context.sendBroadcast(intent);  
	}
}
