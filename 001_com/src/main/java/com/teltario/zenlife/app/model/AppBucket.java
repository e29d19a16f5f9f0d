/*
 * Collects apps under one id and title, sorting each added app into the web or native list by its
 * isWeb flag; adding null throws NullPointerException.
 */
package com.teltario.zenlife.app.model;

import java.util.ArrayList;

public class AppBucket {
	public String id;
	public String title;
	private ArrayList<AppInfo2> nativeApps = new ArrayList<AppInfo2>();
	private ArrayList<AppInfo2> webApps = new ArrayList<AppInfo2>();

	public ArrayList<AppInfo2> getNativeApps() {
		return nativeApps;
	}

	public ArrayList<AppInfo2> getWebApps() {
		return webApps;
	}

	public void addApp(AppInfo2 appInfo) {
		if (appInfo.isWeb) {
			webApps.add(appInfo);
		} else {
			nativeApps.add(appInfo);
		}
	}
}
