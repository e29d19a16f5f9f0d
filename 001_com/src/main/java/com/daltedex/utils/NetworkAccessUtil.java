/*
 * Combines actual connectivity with preference switches that gate network use. The methods whose
 * names lack "Switch" require NetUtil.isNetworkAvailable() first. enableNetworkAccessSwitch
 * returns false until PrefUtil is initialised. For one fixed OEM_NAME value it uses the
 * background-task flag, which checks connectivity again, instead of ENABLE_NETWORK_ACCESS.
 */
package com.daltedex.utils;

import com.daltedex.pref.PrefUtil;
import com.daltedex.utils.debug.TLog;

public class NetworkAccessUtil {
	public static boolean enableNetworkAccess() {
		// 网络不可用,直接返回false
		if (!NetUtil.isNetworkAvailable()) {
			return false;
		}
		// 网络可用,进行次级开关的判断
		return enableNetworkAccessSwitch();
	}

	public static boolean isBackgroundTaskForceOpen() {
		// 网络不可用,直接返回false
		if (!NetUtil.isNetworkAvailable()) {
			return false;
		}
		// 网络可用,进行次级开关的判断
		return isBackgroundTaskForceOpenSwitch();
	}

	public static void setBackgroundTaskForceOpen(boolean onlyWifi) {
		if (TLog.DBG) {
			TLog.e("tester", "setBackgroundTaskForceOpen onlyWifi" + ":" + onlyWifi);
		}
		// Once written, isBackgroundTaskForceOpenSwitch reads true until the key is changed
		// elsewhere.
		PrefUtil.setKey("bgtask_force_open", true);
	}

	public static boolean enableNetworkAccessSwitch() {
		if (!PrefUtil.isInitialized())
			return false;

		boolean hasEnabled = false;
		String oemName = PrefUtil.getKeyString("OEM_NAME");
		if (oemName != null && oemName.equals("huawei")) {
			hasEnabled = isBackgroundTaskForceOpen();
		}
		else {
			hasEnabled = PrefUtil.getKeyBoolean("ENABLE_NETWORK_ACCESS");
		}
		return hasEnabled;
	}

	public static boolean isBackgroundTaskForceOpenSwitch() {
		if (!PrefUtil.isInitialized())
			return false;

		boolean hasEnabled = PrefUtil.getKeyBoolean("bgtask_force_open");
		return hasEnabled;
	}
}
