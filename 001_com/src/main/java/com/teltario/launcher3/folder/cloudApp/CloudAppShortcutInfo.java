/*
 * A recommended-app item for cloud apps that always uses a custom icon. When saved, it adds its
 * icon URL and package name to the database values and records whether a bitmap existed at that
 * time. If setIcon later supplies a bitmap for an item saved without one, the item rewrites its
 * database entry at its current position.
 */
package com.teltario.launcher3.folder.cloudApp;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import com.teltario.launcher3.LauncherAppState;
import com.teltario.launcher3.LauncherModel;
import com.teltario.launcher3.folder.moreApp.RecommendAppInfo;

public class CloudAppShortcutInfo extends RecommendAppInfo {

    /**
     * Starts true, so setIcon only writes to the database after a save that had no bitmap.
     */
    private boolean hasBitmap = true;

    public CloudAppShortcutInfo(Context context)
    {
        super(context);
		this.customIcon = true;
    }
    	
    @Override
    public void onAddToDatabase(Context context, ContentValues values) {
    	super.onAddToDatabase(context, values);
    	
    	values.put("uri", iconUrl); 
		// Stores only the package name, and requires the intent to have a component.
		values.put("intent", intent.getComponent().getPackageName());
		
		if (iconBitmap == null)
		    hasBitmap = false;
		else
		    hasBitmap = true;
	}
    
    @Override
    public void setIcon(Bitmap bitmap) {
        super.setIcon(bitmap);
        
        // stored before its icon was available: update the database entry
        if (bitmap != null && !hasBitmap) {
            LauncherAppState app = LauncherAppState.getInstance();
            Context context = app.getContext();
            LauncherModel.moveItemInDatabase(context, this, container, screenId, cellX, cellY);
        }
    }
    

}
