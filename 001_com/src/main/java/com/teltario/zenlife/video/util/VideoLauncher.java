/*
 * Starts video playback screens and account-tagged browser pages, checking the network before each
 * playback launch and showing the NoNet toast when there is none. A type equal to VIDEO_TYPE
 * routes to ZLVideoPlayActivity and any other type to ZLLivePlayActivity. The type, the resolution
 * or the resume position travel as intent extras next to relId.
 */
package com.teltario.zenlife.video.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.teltario.zenlife.AppState;
import com.teltario.zenlife.R;
import com.teltario.zenlife.ZLActivityManager;
import com.teltario.zenlife.appvideoplayer.ZLLivePlayActivity;
import com.teltario.zenlife.appvideoplayer.ZLVideoPlayActivity;
import will.utils.NetworkUtils2;

public class VideoLauncher {
	/**
	 * Not final: any assignment changes both the default type used by openVideo and which type
	 * routes to ZLVideoPlayActivity.
	 */
	public static int VIDEO_TYPE = 7;

	public static void openVideo(Context context, String relId) {
		openVideoWithPlayType(context, relId, VIDEO_TYPE, 0);
	}

	public static void openVideoWithType(Context context, String relId,
			int type) {
		openVideoWithPlayType(context, relId, type, 0);
	}

	public static void openVideoWithPlayType(Context context, String relId,
			int type, int playType) {
		VideoLog.logInfo("openVideoDetail openVideoDetail>>");
		if (NetworkUtils2.isNetworkAvailable(context)) {
			Intent i;
			if (type == VIDEO_TYPE) {
				i = new Intent(context, ZLVideoPlayActivity.class);
			} else {
				i = new Intent(context, ZLLivePlayActivity.class);
			}
			// A failed activity start is logged and swallowed, so the caller gets no signal that
			// nothing opened.
			try {
				i.putExtra("relId", relId);
				i.putExtra("type", type);
				context.startActivity(i);
			} catch (Exception e) {
				VideoLog.logInfo("openVideoDetail Exception>>" + e);
			}
		} else {
			Toast.makeText(context, context.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		}

	}

	public static void openVideoWithResolution(Context context, String relId,
			String definition, int type, int playType) {
		VideoLog.logInfo("openVideoDetail openVideoDetail>>");
		if (NetworkUtils2.isNetworkAvailable(context)) {
			Intent i;
			if (type == VIDEO_TYPE) {
				i = new Intent(context, ZLVideoPlayActivity.class);
			} else {
				i = new Intent(context, ZLLivePlayActivity.class);
			}
			try {
				i.putExtra("relId", relId);
				// Same routing as openVideoWithPlayType, with the requested definition added as an
				// extra.
				i.putExtra("definition", definition);
				i.putExtra("type", type);
				context.startActivity(i);
			} catch (Exception e) {
				VideoLog.logInfo("openVideoDetail Exception>>" + e);
			}
		} else {
			Toast.makeText(context, context.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void openVideoAtPausePoint(Context context, String relId,
			String pausePoint, int type, int playType) {
		VideoLog.logInfo("openVideoDetail openVideoDetail>>");
		// A null or unparseable pausePoint leaves this at 0, with the stack trace printed.
		Long pauseTime = 0L;
		try {

			pauseTime = Long.parseLong(pausePoint);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (NetworkUtils2.isNetworkAvailable(context)) {
			Intent i;
			if (type == VIDEO_TYPE) {
				i = new Intent(context, ZLVideoPlayActivity.class);
			} else {
				i = new Intent(context, ZLLivePlayActivity.class);
			}
			try {
				i.putExtra("relId", relId);
				// Positive positions are sent one lower, so "120" arrives as 119; 0 and negative
				// values pass unchanged. This path sends no type extra.
				i.putExtra("pauseTime", pauseTime > 0 ? pauseTime - 1
						: pauseTime);
				context.startActivity(i);
			} catch (Exception e) {
				VideoLog.logInfo("openVideoDetail Exception>>" + e);
			}
		} else {
			Toast.makeText(context, context.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void openLiveVideo(Context context, String relId) {
		VideoLog.logInfo("openVideoDetail openVideoDetail>>");
		if (NetworkUtils2.isNetworkAvailable(context)) {
			// Always opens the live player. Unlike the typed launchers there is no try block, so a
			// failed start propagates to the caller.
			Intent i = new Intent(context, ZLLivePlayActivity.class);
			i.putExtra("relId", relId);
			context.startActivity(i);
		} else {
			Toast.makeText(context, context.getString(R.string.NoNet),
					Toast.LENGTH_LONG).show();
		}
	}

	public static void openUrlWithAccount(Context context, String Url) {
		if (Url != null) {
			// Parameters are appended only when the URL has no "phone=" yet and a user is signed
			// in. They are appended with no separator, so the caller's URL must already end in "?"
			// or "&", as in ".../page?" becoming ".../page?phone=...&token=...". A null URL does
			// nothing.
			if (!Url.contains("phone=") && AppState.getCurrentUser() != null) {
				Url += "phone=" + AppState.getCurrentUser().getMobile();
				Url += "&token=" + AppState.getCurrentUser().getId();
			}
			// the account token is masked before logging
			VideoLog.logInfo("openBrowser >> "
					+ Url.replaceAll("token=[^&]*", "token=***"));
			ZLActivityManager.openBrowser(context, Url);
		}
	}

}
