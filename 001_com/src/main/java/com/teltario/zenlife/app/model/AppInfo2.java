/*
 * Holds the data for one listed app: catalog fields, download count and ranking, flags for web and
 * partner apps, and a loaded icon bitmap.
 */
package com.teltario.zenlife.app.model;

import android.graphics.drawable.BitmapDrawable;

public class AppInfo2 {
	public String appId;
	public String name;
	public String description;
	public String url;
	public String iconUrl;
	public String packageName;
	
	public String revision;
	public int downloads;
	public String category;
	public boolean isWeb = false;
	
	public boolean isPartner = false;
	
	public BitmapDrawable icon;
	
	public long lastLaunchTime = 0;
	public int ranking;
	public String time = "0";
}
