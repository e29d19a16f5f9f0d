/*
 * Holds a titled group of apps and splits its apps list into native and web lists on the first
 * call to either getter, building both together and then caching them.
 */
package com.teltario.zenlife.app.model;

import java.util.ArrayList;

public class AppGroup {
	public String id;
	public String title;
	public String poster;
	public String time = "0";
	public ArrayList<AppInfo2> apps;
	
	private ArrayList<AppInfo2> nativeApps;
	private ArrayList<AppInfo2> webApps;

	public ArrayList<AppInfo2> getNativeApps() {
		if (nativeApps != null) {
			return nativeApps;
		} else {
			splitApps();
			return nativeApps;
		}
	}

	public ArrayList<AppInfo2> getWebApps() {
		if (webApps != null) {
			return webApps;
		} else {
			splitApps();
			return webApps;
		}
	}

	/**
	 * If apps is still null, nothing is built and both getters return null. Once the split exists
	 * it is never redone, so later changes to apps are not reflected.
	 */
	private void splitApps() {
		if (apps != null) {
			ArrayList<AppInfo2> tmpNativeApps = new ArrayList<AppInfo2>();
			ArrayList<AppInfo2> tmpWebApps = new ArrayList<AppInfo2>();
			for (AppInfo2 appInfo2 : apps) {
				if (appInfo2.isWeb) {
					tmpWebApps.add(appInfo2);
				} else {
					tmpNativeApps.add(appInfo2);
				}
			}

			nativeApps = tmpNativeApps;
			webApps = tmpWebApps;
		}

	}
}
