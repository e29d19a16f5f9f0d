/*
 * Checks at runtime that a named component is declared in the app's own manifest, and throws
 * IllegalArgumentException when it is not. check() queries the package's services, activities or
 * receivers according to the type code and returns silently on the first exact name match.
 */
package com.daltedex.utils;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;
import android.util.Log;

public final class ManifestChecker {
	private static final String TAG = "ManifestChecker";
	public static final int TYPE_SERVICE = 0;
	public static final int TYPE_ACTIVITY = 1;
	public static final int TYPE_RECEIVER = 2;

	private ManifestChecker() {

	}

	/**
	 * name must equal the class name exactly as PackageManager reports it, normally fully
	 * qualified. A missing context or empty name is only logged. A lookup exception, an unknown
	 * type code or a null component array all fall through to the throw.
	 */
	public static void check(final int type, final String name) {
		if (Venus.getContext() == null) {
			Log.e(TAG, "context is null");
		}
		else if (TextUtils.isEmpty(name)) {
			Log.e(TAG, "name is null");
		}
		else {
			String packageName = Venus.getContext().getPackageName();

			try {
				if (type == TYPE_SERVICE) {
					PackageInfo pack = Venus.getContext().getPackageManager()
					                   .getPackageInfo(packageName, PackageManager.GET_SERVICES);
					if (pack.services != null) {
						for (ServiceInfo serviceInfo : pack.services) {
							if (serviceInfo.name.equals(name)) {
								return;
							}
						}
					}
				}
				else if (type == TYPE_ACTIVITY) {
					PackageInfo pack = Venus.getContext().getPackageManager()
					                   .getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

					if (pack.activities != null) {
						for (ActivityInfo activityInfo : pack.activities) {
							if (activityInfo.name.equals(name)) {
								return;
							}
						}
					}
				}
				else if (type == TYPE_RECEIVER) {
					PackageInfo pack = Venus.getContext().getPackageManager()
					                   .getPackageInfo(packageName, PackageManager.GET_RECEIVERS);
					if (pack.receivers != null) {
						for (ActivityInfo activityInfo : pack.receivers) {
							if (activityInfo.name.equals(name)) {
								return;
							}
						}
					}
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			}

			// Reached on every path that finds no match, including after a caught lookup failure.
			throw new IllegalArgumentException("\"" + name + "\" is not in Manifest!!");
		}
	}
}
