/*
 * Answers connectivity questions from the active network that ConnectivityManager reports,
 * obtained through the Venus context. Each query goes through getAvailableNetwork, which gives
 * null when there is no context, no active network, or an active network that is not available.
 * Each method maps that null to its own not-connected answer: false, NO_CONNECTION or the string
 * "null". Airplane mode is read separately from system settings.
 */
package com.daltedex.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

public final class NetUtil {
	private static final String TAG = "NetworkUtil";
	/**
	 * Coarse speed classes returned by getNetType.
	 */
	public static final int NO_CONNECTION = 0;
	public static final int LOW_SPEED = 1;
	public static final int HIGH_SPEED = 2;

	private NetUtil() {
	}

	/**
	 * Return TRUE if airplane mode is on.
	 */
	public static boolean isAirplaneModeOn() {
		if (Venus.getContext() == null) {
			Log.e(TAG, "context is null");
			return false;
		}

		// AIRPLANE_MODE_ON is non-zero when on; the default of 0 covers a missing setting and
		// reads as off.
		return Settings.System.getInt(Venus.getContext().getContentResolver(),
		                              Settings.System.AIRPLANE_MODE_ON, 0) != 0;
	}

	/**
	 * Return TRUE if network is available.<br>
	 * WIFI, MOBILE.
	 */
	public static boolean isNetworkAvailable() {
		return getAvailableNetwork() != null;
	}

	/**
	 * NO_CONNECTION, LOW_SPEED, HIGH_SPEED
	 */
	public static int getNetType() {
		// A connected network defaults to LOW_SPEED. Only WIFI or WIMAX, or mobile with subtype
		// name UMTS or HSDPA, is raised to HIGH_SPEED. For example, mobile LTE reports "LTE" and
		// stays LOW_SPEED, and no available network gives NO_CONNECTION.
		int result = LOW_SPEED;

		NetworkInfo info = getAvailableNetwork();
		if (info != null) {
			final int netType = info.getType();
			final String netSubType = info.getSubtypeName();

			if (netType == ConnectivityManager.TYPE_WIFI
					|| netType == ConnectivityManager.TYPE_WIMAX) {
				result = HIGH_SPEED;
			}
			else if (netType == ConnectivityManager.TYPE_MOBILE) {
				if (netSubType.equals("UMTS") || netSubType.equals("HSDPA")) {
					result = HIGH_SPEED;
				}
			}
		}
		else {
			result = NO_CONNECTION;
		}

		return result;
	}

	/**
	 * WIFI, the mobile subtype name, "unknown" or "null".
	 */
	public static String getNetName() {
		// Mobile returns the raw subtype name (for example "HSDPA"), other connected types return
		// "unknown", and no connection returns the literal string "null". LocateManager sends this
		// value as the "net" field of its usage event.
		String result = "null";
		final NetworkInfo info = getAvailableNetwork();

		if (info != null) {
			final int netType = info.getType();
			final String netSubTypeName = info.getSubtypeName();

			if (netType == ConnectivityManager.TYPE_WIFI
					|| netType == ConnectivityManager.TYPE_WIMAX) {
				result = "WIFI";
			}
			else if (netType == ConnectivityManager.TYPE_MOBILE) {
				result = netSubTypeName;
			}
			else {
				result = "unknown";
			}
		}
		return result;
	}

	/**
	 * Return TRUE if network is WIFI.
	 */
	public static boolean isWifi() {
		// WIMAX counts as WIFI here, the same grouping used by getNetType and getNetName.
		boolean result = false;

		NetworkInfo info = getAvailableNetwork();
		if (info != null) {
			int netType = info.getType();
			if (netType == ConnectivityManager.TYPE_WIFI || netType == ConnectivityManager.TYPE_WIMAX) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Return TRUE if network is MOBILE.
	 */
	public static boolean isMobile() {
		boolean result = false;

		NetworkInfo info = getAvailableNetwork();
		if (info != null) {
			int netType = info.getType();

			if (netType == ConnectivityManager.TYPE_MOBILE) {
				result = true;
			}
		}

		return result;
	}

	/**
	 * Return TRUE, if subType==GPRS|1xRTT|EDGE|CDMA
	 */
	public static boolean is2G() {
		boolean result = false;
		NetworkInfo info = getAvailableNetwork();

		if (info != null) {
			int netType = info.getType();
			// Matches on the integer subtype constant, not on the subtype name that getNetType
			// uses.
			int netSubType = info.getSubtype();

			if (netType == ConnectivityManager.TYPE_MOBILE) {
				if (netSubType == TelephonyManager.NETWORK_TYPE_CDMA ||
					netSubType == TelephonyManager.NETWORK_TYPE_GPRS ||
					netSubType == TelephonyManager.NETWORK_TYPE_EDGE ||
					netSubType == TelephonyManager.NETWORK_TYPE_1xRTT) {
					result = true;
				}
			}
		}

		return result;
	}

	private static NetworkInfo getAvailableNetwork() {
		NetworkInfo result = null;
		ConnectivityManager manager = getConnectivityManager();

		if (manager == null) {
			Log.e(TAG, "ConnectivityManager is null");
		}
		else {
			NetworkInfo info = manager.getActiveNetworkInfo();

			// An active network that reports itself unavailable is treated as no connection.
			if (info != null && info.isAvailable()) {
				result = info;
			}
		}

		return result;
	}

	private static ConnectivityManager getConnectivityManager() {
		ConnectivityManager manager = null;

		if (Venus.getContext() == null) {
			Log.e(TAG, "context is null");
		}
		else {
			manager = (ConnectivityManager) Venus.getContext().getSystemService(
			    Context.CONNECTIVITY_SERVICE);
		}
		return manager;
	}


}
