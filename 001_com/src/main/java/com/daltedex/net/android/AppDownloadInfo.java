/*
 * Holds the data for one app download: its ids, display name, bonus type, auto-open flag, award
 * callback and extra JSON parameters. The constructor sets all of these at once. The download time
 * starts at -1 and changes only through updateDownloadTS.
 */
package com.daltedex.net.android;

import org.json.JSONObject;

public class AppDownloadInfo {

	/**
	 * Bonus-type values that can be stored in bonus_type.
	 */
	public static int BONUS_TYPE_NO_BONUS = 0;
	public static int BONUS_TYPE_AFTER_DOWNLOAD = 1;
	public static int BONUS_TYPE_AFTER_OPEN = 2;

	/**
	 * Result codes for a bonus award.
	 */
	public static int BONUS_SUCCEED = 0;
	public static int BONUS_PARTICIPATED = 1;
	public static int BONUS_EXPIRED = 2;
	public static int BONUS_NOT_EXIST = 3;
	public static int BONUS_OVERLIMITE = 4;
	public static int BONUS_FAILED = 2;
	
	public String app_id;
	public String packageName;
	public String defaultActivityName;
	public String app_name;

	public IAppDownloadCallback download_callback;  // callback interface for bonus awarding
	/**
	 * Keeps -1 until updateDownloadTS stores a real time stamp.
	 */
	public Long downloadTimeStamp = -1L;  // time stamp of this download
	public int bonus_type = 0;  // app bonus type for this app download
	public boolean auto_open = false;  // whether auto-open-app-once-downloaded
	public JSONObject extraParams;

	public AppDownloadInfo(String appId, String pkgName, String actName, String appName,
			int bonusType, boolean autoOpen, IAppDownloadCallback callback, JSONObject extra_params){
		app_id = appId;
		packageName = pkgName;
		defaultActivityName = actName;
		app_name = appName;
		bonus_type = bonusType;
		auto_open = autoOpen;
		download_callback = callback;
		extraParams = extra_params;
	}

	public static void asyncAppDownloadAward(String appId, String phoneNumber, String appName, int bonusType,
			IAppDownloadCallback callback) {
		// TODO: app download award
	}

	public void updateDownloadTS(Long timestamp) {
		downloadTimeStamp = timestamp;
	}

}
