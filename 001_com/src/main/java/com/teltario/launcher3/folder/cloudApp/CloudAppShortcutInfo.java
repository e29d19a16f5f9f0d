package com.teltario.launcher3.folder.cloudApp;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;

import com.teltario.launcher3.LauncherAppState;
import com.teltario.launcher3.LauncherModel;
import com.teltario.launcher3.folder.moreApp.RecommendAppInfo;

/**
 * Cloud app entry with a custom icon. It tracks whether it was saved without a bitmap, so that a
 * later icon can update the stored row.
 */
public class CloudAppShortcutInfo extends RecommendAppInfo {

    private boolean hasBitmap = true;

    public CloudAppShortcutInfo(Context paramContext)
    {
        super(paramContext);
		this.customIcon = true;
    }
    	
    @Override
    public void onAddToDatabase(Context paramContext, ContentValues paramContentValues) {
    	super.onAddToDatabase(paramContext, paramContentValues);
    	
    	paramContentValues.put("uri", iconUrl); 
		// Requires an intent with a component, or this throws.
		paramContentValues.put("intent", intent.getComponent().getPackageName());
		
		if (iconBitmap == null)
		    hasBitmap = false;
		else
		    hasBitmap = true;
	}
    
    /**
     * hasBitmap starts as true, so an item that was never saved does not trigger a database write
     * here.
     */
    @Override
    public void setIcon(Bitmap paramBitmap) {
        super.setIcon(paramBitmap);
        
        // stored before its icon was available: update the database entry
        if (paramBitmap != null && !hasBitmap) {
            LauncherAppState app = LauncherAppState.getInstance();
            Context context = app.getContext();
            // The position is unchanged; the call only rewrites the stored row now that the icon
            // exists.
            LauncherModel.moveItemInDatabase(context, this, container, screenId, cellX, cellY);
        }
    }
    

}
