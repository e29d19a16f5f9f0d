/*
 * Listens for package-data-cleared broadcasts. When the cleared package is com.teltario.launcher3,
 * it calls clearLiveStoreData, which gets the ActivityManager system service and returns false.
 */
package com.teltario.launcher3.adapter;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class PackageClearReceiver extends BroadcastReceiver {
    private static final String TAG = "PackageClearReceiver";

    public void onReceive(Context context, Intent intent) { 
        String action = intent.getAction();
        Log.d(TAG, " PackageClearReceiver onReceive action= " + action);
        
        if(Intent.ACTION_PACKAGE_DATA_CLEARED.equals(action)) { 
        	// A broadcast without a data URI is ignored, since no package name can be read from
        	// it.
        	if(intent.getData() != null){
        		// For a package: URI the scheme-specific part is the bare package name, so it can
        		// be compared directly with the literal below.
        		String packageName= intent.getData().getSchemeSpecificPart();
        		Log.d(TAG, " PackageClearReceiver onReceive packageName = " + packageName);
        		
        		if("com.teltario.launcher3".equals(packageName)){
            		clearLiveStoreData(context);        			
        		}
        	}

        }
    }

	private boolean clearLiveStoreData(Context context) {
		Log.d(TAG, "clearLiveStoreData------------------");
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		
		return false;
	}
}
