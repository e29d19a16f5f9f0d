/*
 * JSON field names and values read by RecommendAppLoader: each card's type and apps array, and per
 * app its icons (type and url), packageName and title.
 */
package com.teltario.launcher3.folder.moreApp;

public class RecommendAppJsonKeys {
	public static final String appsKey = "apps";
	public static final String appTypeKey = "key";
	public static final String iconsKey = "icons";
	public static final String iconTypeKey = "type";
	public static final String urlKey = "url";
	public static final String iconValue = "icon";
	public static final String packageNameKey = "packageName";
	public static final String titleKey = "title";
}
