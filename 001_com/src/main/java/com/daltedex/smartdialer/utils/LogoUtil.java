/*
 * Locates stored shop logo files and deletes logo files whose caller id records have expired.
 * getLogoPath tries three shop_logo folders under the data path in a fixed order, while
 * clearExpiredLogo walks the caller id provider and compares each row's timestamp with the expiry
 * period from preferences.
 */
package com.daltedex.smartdialer.utils;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;

import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.model.provider.CallerIdDetailProvider;
import com.daltedex.utils.debug.TLog;

import java.io.File;

public class LogoUtil {
	/**
	 * Search order is datapath/shop_logo, then the shop_logo folder inside the current web pages
	 * folder, then touchlife/shop_logo; the first existing file wins, and null comes back for an
	 * empty name or when none exists.
	 */
	public static String getLogoPath(String datapath, String path) {
		if (!TextUtils.isEmpty(path)) {
			
			File dir = new File(datapath, "shop_logo");
			File logo = new File(dir, path);

			if (logo.exists()) {
				return logo.getAbsolutePath();
			} else {
				dir = new File(datapath,
						PrefUtil.getKeyString("WEBPAGES_NAME") + "/shop_logo");
				logo = new File(dir, path);
				if (logo.exists()) {
					return logo.getAbsolutePath();
				} else {
					dir = new File(datapath, "touchlife/shop_logo");
					logo = new File(dir, path);
					if (logo.exists()) {
						return logo.getAbsolutePath();
					}
				}
			}
		}

		return null;
	}
	
	/**
	 * Only the files under the app's files/logo folder are deleted; the provider rows stay as they
	 * are.
	 */
	public static void clearExpiredLogo(Context ctx) {
		Cursor cursor = null;
		try {
			cursor = ctx.getContentResolver().query(
					CallerIdDetailProvider.CONTENT_URI, null, null, null, null);
			if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
				do {
					String number = cursor.getString(cursor.getColumnIndex("number"));
					String logoName = cursor.getString(cursor.getColumnIndex("logo_name"));
					long timestamp = cursor.getLong(cursor.getColumnIndex("timestamp"));
					long logoPeriod = PrefUtil.getKeyLong("expired_time_logo");
					// For example, with a seven-day period and a row stamped eight days ago, the
					// difference exceeds the period and the logo is deleted; exactly seven days is
					// not yet expired.
					boolean isExpired = System.currentTimeMillis() - timestamp > logoPeriod;
					if (TLog.DBG) {
						Log.e("nick", number + " isExpired: " + (System.currentTimeMillis() - timestamp) + " > " + logoPeriod);	
					}
					if (isExpired) {
						File dir = new File(ctx.getFilesDir(), "logo");
						if (!dir.exists()) {
							dir.mkdir();
						}
						final String logoPath = logoName != null ? new File(dir, logoName).getAbsolutePath() : null;
						if (TLog.DBG) {
							Log.e("nick", "queryCallerIdDetail logo expired!! " + logoPath);	
						}
						if (!TextUtils.isEmpty(logoPath)) {
							File logoFile = new File(logoPath);
							boolean deleteRet = logoFile.delete();
							if (TLog.DBG) {
								Log.e("nick", "queryCallerIdDetail logo delete: " + deleteRet);	
							}
						}
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}
}
