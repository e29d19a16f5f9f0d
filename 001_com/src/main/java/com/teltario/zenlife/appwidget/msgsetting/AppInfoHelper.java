/*
 * Looks up an installed package's label and icon through the PackageManager.
 */
package com.teltario.zenlife.appwidget.msgsetting;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

public class AppInfoHelper {
	public static String getAppLabel(Context context, String packageName) {  
		  PackageManager pm = context.getPackageManager();  
		  String name = null;  
		  try {  
		    name = pm.getApplicationLabel(  
		    pm.getApplicationInfo(packageName,  
		    PackageManager.GET_META_DATA)).toString();  
		  } catch (PackageManager.NameNotFoundException e) {  
		    e.printStackTrace();  
		  }  
		  // A null label makes MsgSettingActivity leave that package out of its list, because it
		  // skips blank names.
		  return name;  
	} 
	
	public static Drawable getAppIcon(Context context, String packageName) {  
		  PackageManager pm = context.getPackageManager();  
		  Drawable image = null;  
		  try {  
		    image =   
		     pm.getApplicationIcon( 
		     pm.getApplicationInfo(packageName,  
		     PackageManager.GET_META_DATA));  
		  } catch (PackageManager.NameNotFoundException e) {  
		    e.printStackTrace();  
		  }  
		  return image;  
	}  
}
