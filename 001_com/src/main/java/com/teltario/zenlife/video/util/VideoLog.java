/*
 * Writes info-level messages under one fixed log tag, with logWithTag prefixing the caller's tag
 * and ">>".
 */
package com.teltario.zenlife.video.util;

import android.util.Log;

public class VideoLog {
	public static void logInfo(String info) {
		Log.i("ALEX_VIDEO>>", info);
	}
	public static void logWithTag(String tag,String info) {
		Log.i("ALEX_VIDEO>>", tag+">>"+info);
	}

}
