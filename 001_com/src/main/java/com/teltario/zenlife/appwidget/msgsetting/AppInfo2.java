/*
 * Holds one row of the message settings list: display name, icon and package name. The fields are
 * public and are also read directly by the adapter and the activity.
 */
package com.teltario.zenlife.appwidget.msgsetting;

import android.graphics.drawable.Drawable;

public class AppInfo2 {
	public String name;
	public Drawable icon;
	public String packageName;

	public AppInfo2() {

	}

	public AppInfo2(String appName, Drawable appIcon, String packager) {
		this.name = appName;
		this.icon = appIcon;
		this.packageName = packager;
	}

	public String getName() {
		return name;
	}

	public void setName(String appName) {
		this.name = appName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public void setIcon(Drawable appIcon) {
		this.icon = appIcon;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packager) {
		this.packageName = packager;
	}

}
