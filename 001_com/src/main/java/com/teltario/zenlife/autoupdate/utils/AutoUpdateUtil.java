/*
 * Coordinates an in-app update flow through static fields and the preference keys declared below.
 * fetchUpdateInfo queries the server on a background thread, stores the returned name, change log
 * and download URL, and can open a download dialog. A download is handed either to the registered
 * listener or to AutoUpdateService, and updateNotification mirrors its progress in notification
 * 1001. Once an APK path is stored, the prompts offer to install it: a bundled helper APK runs
 * first, then a silent pm install, then the system installer. updateNotification relies on
 * showDownloadNotification having built the shared notification object first.
 */
package com.teltario.zenlife.autoupdate.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.util.Log;
import android.widget.RemoteViews;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.teltario.zenlife.R;
import com.teltario.zenlife.autoupdate.dialog.UpdateAskDialog;
import com.teltario.zenlife.autoupdate.service.AutoUpdateService;
import com.teltario.zenlife.utils.ApiUtils;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.json.JSONObject;

import will.utils.CommonUtils;

public class AutoUpdateUtil {
	/**
	 * Broadcast action fired when the notification layout is tapped; the receiver in
	 * showDownloadNotification listens for it.
	 */
	private final static String					STATUS_BAR_CLICK_ACTION							= "AUTOUP_STATUS_BAR_CLICK_ACTION";

	/**
	 * The prompts keep the dialog currently on screen so that showing a new one can first dismiss
	 * the old one.
	 */
	private static UpdateAskDialog				askDialog;
	private static UpdateAskDialog				downloadDialog;
	/**
	 * Set by fetchUpdateInfo and read by every later callback, so each fetch replaces the listener
	 * for all of them, including a null one.
	 */
	private static AutoUpdateListener			updateListener;

	/**
	 * 86,400,000 ms. This fits in an int, and it serves as the one-day threshold for both the
	 * check interval and the ask interval.
	 */
	public final static int						DAY_MILLIS										= 1000 * 60 * 60 * 24;
	public final static int						SECOND_MILLIS									= 1000;
	public final static int						THREE_MINUTES_MILLIS							= 1000 * 60 * 3;
	public final static int						FIVE_HOURS_MILLIS								= 1000 * 60 * 60 * 5;

	/**
	 * Prefix shared by server version names and cached APK file names. Version strings are
	 * compared after stripping its length.
	 */
	public final static String					appCloudPrefix									= "appCloud_sc";

	public final static String					keyStop											= "AutoUpdateReceiver_Stop";
	public final static String					keyCallBy										= "AutoUpdateReceiver_CallBy";
	public final static String					keyLastCheckTime								= "AutoUpdateReceiver_LastCheckTime";															// long
	public final static String					keyLastDownTime									= "AutoUpdateReceiver_LastDownTime";															// int
	/**
	 * The keys below name entries in PrivateDataPrefs; the trailing comments give the type each
	 * one is stored as.
	 */
	public final static String					keyHasUnCompleteFile							= "AutoUpdateReceiver_HasUnCompleteFile";
	public final static String					keyLastAskTime									= "AutoUpdateReceiver_LastAskTime";															// long
	public final static String					keyNeverDo										= "AutoUpdateReceiver_NeverDo";
	public final static String					keyNewApkLog									= "AutoUpdateReceiver_NewApkLog";																// String
	public final static String					keyNewApkUrl									= "AutoUpdateReceiver_NewApkUrl";																// String
	public final static String					keyNewApkName									= "AutoUpdateReceiver_NewApkName";																// String
	/**
	 * Above zero means a downloaded APK is waiting. Each dismissed install prompt raises it by
	 * one, which hasNewApkReady uses as a back-off in days.
	 */
	public final static String					keyHasNewApkFlag								= "AutoUpdateReceiver_HasNewApkFlag";															// int
	
	public final static String					keyHasNewApkPath								= "AutoUpdateReceiver_HasNewApkPath";															// String
	/**
	 * Set to 1 when the server reports a newer version whose URL is stored but not yet downloaded;
	 * hasDownloadUrlPending reads it.
	 */
	public final static String					keyHasNewUrlFlag								= "AutoUpdateReceiver_HasNewUrlFlag";															// int

	
	/**
	 * Shared folder that holds downloaded APKs and the copied install helper.
	 */
	public final static String					updateDirPath									= "/sdcard/.asusup";
	public final static String					installApkName									= "AsusInstallShow.apk";

	public final static int						STATUS_OK										= 0;			// 有新版本
	public final static int						STATUS_NO_UPDATE								= 1;			// 没有新版本
	public final static int						STATUS_ERROR									= 2;			// 获取包名失败
	public final static int						STATUS_FAILED									= 3;			// 服务器访问出错
	
	public final static int						STATUS_OTHER									= 4;			// 其他情况

	 /**
	  * Written as a side effect of getLatestApkVersion: the newest cached APK's absolute path, or
	  * null when none is found.
	  */
	 public static String				latestApkPath							= null;

	/**
	 * Shared between the install prompt's OK and dismiss listeners, so a dismissal that follows OK
	 * does not count as a decline.
	 */
	private static boolean						okPressed										= false;
	/**
	 * Values set in this class are 0 (started), 1 (downloading), 3 (paused) and 4 (finished). The
	 * notification click receiver acts only on 4.
	 */
	private static int							notifyState;
	/**
	 * Last percentage shown, so a repeated count does not trigger another notify.
	 */
	private static int							progress;
	private static int							retryCount										= 0;

	private static Notification					notification									= null;
	/**
	 * Time of the last progress notify, used to throttle updates to one every two seconds.
	 */
	private static long							lastNotifyTime									= 0;



	

	
	/**
	 * All log tags get a common prefix so this module's output can be filtered together.
	 */
	public static void logDebug(String FUNCTIONNAME, String P) {
		Log.d("ZED>>" + FUNCTIONNAME, P);
	}

	public static void logError(String FUNCTIONNAME, String P) {
		Log.e("ZED>>" + FUNCTIONNAME, P);
	}

	public static void ensureUpdateDir() {
		File updateDir = new File(updateDirPath);

		if (!updateDir.exists()) {
			logDebug("AutoUpdateUtil", "updateDir NOT EXITS,MKDIR");
			updateDir.mkdir();
		}
	}

	/**
	 * Deletes every file in the update folder except the one named exactly avoidname and any file
	 * whose name contains the helper APK name. When the folder is missing it is only created.
	 */
	public static void clearCachedFiles(final String avoidname) {

		logDebug("AutoUpdateUtil", "clearCechFiles avoidname>>" + avoidname);
		File updateDir = new File(updateDirPath);
		if (!updateDir.exists()) {
			logDebug("AutoUpdateUtil", "clearCechFiles >>updateDir NOT EXITS,MKDIR");
			updateDir.mkdir();
		}
		else {
			logDebug("AutoUpdateUtil", "clearCechFiles >>updateDir EXITS");
			FilenameFilter ff = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					boolean accept = true;
					if (avoidname != null) {
						// With avoidname null, only the helper is kept.
						accept = !(filename.equals(avoidname) || filename.contains(installApkName));
					}
					else {
						accept = !(filename.contains(installApkName));
					}
					return accept;
				}
			};

			logDebug("AutoUpdateUtil", "updateDir listFiles");
			File[] files = updateDir.listFiles(ff);

			if (files == null || files.length == 0) {
				logDebug("AutoUpdateUtil", "clearCechFiles>> files NOT EXITS");
			}
			else {
				for (File filer : files) {
					logDebug("AutoUpdateUtil", "clearCechFiles >>delete >" + filer);
					filer.delete();
				}

			}
		}
	}


	/**
	 * Finds the cached APK with the latest modification time and returns its name without the
	 * extension, prefixed by "v_name=". For example, "appCloud_sc1.4.apk" gives
	 * "v_name=appCloud_sc1.4".
	 */
	public static String getLatestApkVersion() {
		String v_name = "v_name=";

		// get the headname of apk
		File updateDir = new File(updateDirPath);

		if (!updateDir.exists()) {
			logDebug("AutoUpdateUtil", "updateDir NOT EXITS,MKDIR");
			updateDir.mkdir();
		}
		else {
			logDebug("AutoUpdateUtil", "updateDir EXITS");
			FilenameFilter ff = new FilenameFilter() {

				@Override
				public boolean accept(File dir, String filename) {
					return filename.toLowerCase().endsWith(".apk");
				}
			};

			logDebug("AutoUpdateUtil", "updateDir listFiles");
			File[] files = updateDir.listFiles(ff);

			if (files == null || files.length == 0) {
				logDebug("AutoUpdateUtil", "listFiles nearfile NOT EXITS");
			}
			else {
				File nearfile = null;
				long time = 0;
				long neartiem = 0;
				for (File file1 : files) {
					time = file1.lastModified();
					logDebug("AutoUpdateUtil", "listFiles file1>>" + file1);
					logDebug("AutoUpdateUtil", "listFiles time>>" + time);

					// The comparison is strict against a start of 0, so a file whose lastModified
					// is 0 is never picked.
					if (time > neartiem) {
						neartiem = time;
						nearfile = file1;
					}
				}
				if (nearfile != null) {
					String nearname = nearfile.getName();
					logDebug("AutoUpdateUtil", "listFiles nearname>>" + nearname);

					v_name = v_name + nearname.substring(0, nearname.length() - ".apk".length());

					logDebug("AutoUpdateUtil", "listFiles v_name>>" + v_name);
					// Set only on success; every other path falls through and clears it to null.
					latestApkPath = nearfile.getAbsolutePath();
					return v_name;
				}
				else {
					logDebug("AutoUpdateUtil", "listFiles nearfile NOT EXITS");
				}
			}

		}
		latestApkPath = null;
		return null;

	}

	/**
	 * Builds the version string in the server's format, e.g. versionName "1.2.3" becomes
	 * "appCloud_sc1.2.3". isNewerVersion strips the same prefix when comparing.
	 */
	public static String getCurrentVersionName(Context context) throws Exception {

		// 获取packagemanager的实例
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			String v_name = appCloudPrefix + packInfo.versionName;
			return v_name;
		} catch (Exception e) {
			logError("AutoUpdateService", "getPackageName Exception>>" + e);
			// The exception is rethrown after logging, so callers decide the status to report.
			throw e;
		}

	}

	public static boolean isWifiConnected(Context ctx) {
		ConnectivityManager conMan = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		// Only the Wi-Fi network's state is checked; a connected mobile network still yields
		// false.
		NetworkInfo.State mobile = conMan.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
		if (mobile == NetworkInfo.State.CONNECTED) {
			return true;
		}
		else {
			return false;
		}
	}

	public static void showPendingUpdate(Context context) {
		showUpdatePromptIfNeeded(context);
	}

	/**
	 * An APK that is downloaded and valid takes priority, giving an install prompt. Otherwise a
	 * pending URL gives a download prompt. If neither is present, nothing is shown.
	 */
	public static void showUpdatePromptIfNeeded(Context context) {
		// Reset before any dialog opens, so the new ask dialog's dismiss listener counts a
		// dismissal as a decline until OK is pressed.
		okPressed = false;
		if (hasDownloadedApkToInstall(context)) {
			// hasNewApk == true, prompt user to install
			showAskDialog(context);
		}
		else if (hasDownloadUrlPending(context)) {
			// The name, log and URL were stored by requestUpdateInfo when the server reported a
			// new version.
			String name = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkName);
			String log = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkLog);
			String url = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkUrl);
			showDownloadDialog(context, name, log, url);
			// hasUrl == true, confirm with user prompt to download
		}
	}

	public static void askForUpdateIfDue(Context context) {
		boolean need = isAskIntervalElapsed(context);
		logDebug("AutoUpdateUtil", "needDoAskTime>>>" + need);
		if (need) {
			showUpdatePromptIfNeeded(context);
		}
	}

	/**
	 * True once more than 24 hours have passed since the last dismissal. A missing time reads as
	 * 0, so the first call passes.
	 */
	private static boolean isAskIntervalElapsed(Context context) {
		long curTime = System.currentTimeMillis();
		long lastTime = PrivateDataPrefs.getLong(context, keyLastAskTime, 0);
		return curTime - lastTime > DAY_MILLIS;
	}

	/**
	 * Uses the flag as a back-off: it is decremented and then multiplied by a day. A flag of 3
	 * needs two days since the last ask, while a flag of 1 passes at once. When the stored path no
	 * longer exists, the flag is cleared.
	 */
	private static boolean hasNewApkReady(Context context) {
		boolean hasNewApk = false;
		int hasNewApkFlag = PrivateDataPrefs.getInt(context, keyHasNewApkFlag, 0);
		logDebug("AutoUpdateUtil", "hasNewApk>>" + hasNewApkFlag);
		String path = PrivateDataPrefs.getStringOrEmpty(context, keyHasNewApkPath);
		logDebug("AutoUpdateUtil", "path>>" + path);
		if (hasNewApkFlag > 0) {
			hasNewApkFlag--;
			if (hasNewApkFlag < 0) {
				hasNewApkFlag = 0;
			}
			long curTime = System.currentTimeMillis();
			long lastTime = PrivateDataPrefs.getLong(context, keyLastAskTime, 0);
			if (curTime - lastTime >= DAY_MILLIS * hasNewApkFlag) {
				// 能显示
				if (null != path && new File(path).exists()) {

					logDebug("AutoUpdateUtil", "hasNewApk TRUE");
					hasNewApk = true;

				}
				else {
					logDebug("AutoUpdateUtil", "hasNewApk FALSE");
					// Clearing the flag stops later prompts for a file that is gone.
					PrivateDataPrefs.setInt(context, keyHasNewApkFlag, 0);
				}
			}
		}
		return hasNewApk;
	}

	/**
	 * Calls PowerManager's goToSleep through reflection, using the current uptime as the event
	 * time. Any failure is logged and swallowed.
	 */
	public static void sleepDevice(Context context) {
		try {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			Class<PowerManager> classs = PowerManager.class;
			Method goToSleep = classs.getDeclaredMethod("goToSleep", long.class);
			goToSleep.invoke(pm, SystemClock.uptimeMillis());
		} catch (Exception e) {
			logError("goToSleep", "Exception" + e);
			// Reflection wraps exceptions thrown by the target, so the cause is logged separately.
			if (e instanceof InvocationTargetException) {
				logError("goToSleep", "Exception" + ((InvocationTargetException) e).getTargetException());
			}
		}
	}

	/**
	 * Same reflective pattern as sleepDevice, but for wakeUp.
	 */
	public static void wakeDevice(Context context) {
		try {
			PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
			Class<PowerManager> classs = PowerManager.class;

			Method wakeUp = classs.getDeclaredMethod("wakeUp", long.class);
			wakeUp.invoke(pm, SystemClock.uptimeMillis());

		} catch (Exception e) {
			logError("wakeUp", "Exception" + e);
			if (e instanceof InvocationTargetException) {
				logError("goToSleep", "Exception" + ((InvocationTargetException) e).getTargetException());
			}
		}
	}
	
	
	/**
	 * Installs the bundled helper from assets with pm and, when pm reports success, opens the
	 * activity for the custom INSTALLPIC action. Exceptions are logged, so a failure here does not
	 * stop the update install that follows.
	 */
	public static void installApk(Context context) {
	
		try {
			// A file left in the shared folder is never trusted: the helper is copied afresh.
			new File(updateDirPath+"/"+installApkName).delete();
			// Because the helper was deleted just above, its validity check fails, so the copy
			// from assets always runs.
			copyInstallApk(context);
			String filename = updateDirPath+"/"+installApkName;
			int result = installSilently(filename);			
			if(result==0){
				Intent installShow = new Intent("android.intent.INSTALLPIC");
				context.startActivity(installShow);
			}
			logDebug("installTheApk", "result>>" + result);
		} catch (Exception e) {
			logError("installTheApk", "Exception>>" + e);
		}
	
}

	
	/**
	 * Returns true only when the stored path exists and parses as an APK; in that case the install
	 * continues on a new thread. In both failure cases the new-APK flag is cleared and a toast
	 * explains the failure.
	 */
	public static boolean installUpdatePackage(final Context context) {
		String path = PrivateDataPrefs.getStringOrEmpty(context, keyHasNewApkPath);

		File file = new File(path);

		boolean found = false;
		if (!file.exists()) {
			PrivateDataPrefs.setInt(context, keyHasNewApkFlag, 0);
			Toast.makeText(context, "升级失败了，没有找到升级文件", Toast.LENGTH_LONG).show();
		}
		else {
			if (!isApkValid(context, file)) {
				logError("AutoUpdateUtil", "InstallUpPackage IS ERROR>>" + path);
				PrivateDataPrefs.setInt(context, keyHasNewApkFlag, 0);
				Toast.makeText(context, "升级失败了，应用文件无法正确解析", Toast.LENGTH_LONG).show();
			}
			else {
				found = true;
				Toast.makeText(context, "升级过程中，应用将重新启动", Toast.LENGTH_LONG).show();

				(new Thread(new Runnable() {
					@Override
					public void run() {
						// The helper runs first, then a fixed 3-second pause, and only then is the
						// update package itself installed.
						logDebug("InstallUpPackage", "installTheApk START");
						installApk(context);
						logDebug("InstallUpPackage", "installTheApk END");
						
						try {
							Thread.sleep(3000);
						} catch (Exception e1) {
							logError("InstallUpPackage", "Thread.sleep(12000) Exception >>" + e1);
						}

						logDebug("InstallUpPackage", "installSlient START");
						// The path is read again from preferences on this thread rather than taken
						// from the caller.
						String path = PrivateDataPrefs.getStringOrEmpty(context, keyHasNewApkPath);
						// Only a package signed like this app is installed silently; any other goes to
						// the system installer below, where the user confirms it.
						int result = 1;
						if (isSignedLikeSelf(context, path)) {
							result = installSilently(path);
						} else {
							logError("InstallUpPackage", "package not signed like installed app>>" + path);
						}

						// A result of 1 (signature mismatch) or 2 (pm output without "Success")
						// both fall back to the system installer's view intent.
						if (result != 0) {
							Intent intent = new Intent(Intent.ACTION_VIEW);
							intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
							context.startActivity(intent);
						}
						logDebug("InstallUpPackage", "installSlient END");
					}
				}, "InstallUpPackage")).start();
			}

		}

		return found;
	}

	/**
	 * True only when the archive parses, has the same package name as this app, and carries a
	 * non-empty signature array equal, element by element and in order, to the installed app's.
	 * Any exception counts as false.
	 */
	private static boolean isSignedLikeSelf(Context context, String path) {
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
			PackageInfo self = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
			return archive != null && context.getPackageName().equals(archive.packageName) && archive.signatures != null && archive.signatures.length > 0 && Arrays.equals(archive.signatures, self.signatures);
		} catch (Exception e) {
			logError("AutoUpdateUtil", "isSignedLikeSelf Exception>>" + e);
			return false;
		}
	}

	/**
	 * Builds the install prompt from the stored name and log. OK starts installUpdatePackage; a
	 * dismissal without OK raises the back-off flag and records the ask time.
	 */
	private static void showAskDialog(final Context context) {

		logDebug("AutoUpdateUtil", "showAskDialog>>");

		// The version label is the stored name with the prefix stripped and a leading "V", e.g.
		// "appCloud_sc2.1" becomes "V2.1". A name no longer than the prefix leaves the label
		// empty.
		int start = appCloudPrefix.length();
		String code = "";

		String name = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkName);
		if (null != name && name.length() > start) {

			code = "V" + name.substring(start);
		}

		final String mDialogTile = CommonUtils.getAppNameString(context, R.string.au_ask_title);
		final String mDialogVersion = code;

		String info = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkLog);
		if (info == null) {
			info = "1、优化了前期的一些小问题";
		}
		final String mDialogInfo = info;
		
		String mDialogOK = context.getResources().getString(R.string.au_ask_ok);
		String mDialogHelp = context.getResources().getString(R.string.au_ask_help);

		/** 发出更新提示 */
		showUpdateDialog(context, mDialogTile, mDialogVersion, mDialogInfo, mDialogHelp, mDialogOK, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logDebug("AutoUpAskService", "OK PRESSED!");
				if (null != context) {
					installUpdatePackage(context);
					okPressed = true;
				}
			}
		}, new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				logDebug("AutoUpAskService", "onDismiss!");
				// Runs after OK as well, so okPressed keeps an accepted prompt from being counted
				// as a decline.
				if (!okPressed && null != context) {
					// A missing flag defaults to 1 here, so the first decline stores 2. It also
					// clears the URL flag, so only the downloaded APK is prompted for later.
					int hasNewApk = PrivateDataPrefs.getInt(context, keyHasNewApkFlag, 1);
					hasNewApk++;
					PrivateDataPrefs.setInt(context, keyHasNewApkFlag, hasNewApk);
					PrivateDataPrefs.setInt(context, keyHasNewUrlFlag, 0);
					long curTime = System.currentTimeMillis();
					PrivateDataPrefs.setLong(context, keyLastAskTime, curTime);
				}
			}
		});
	}

	private static void showUpdateDialog(Context context, String title, String version, String info, String help, String OK, OnClickListener OKListener, OnDismissListener dismissListener) {
		logDebug("AutoUpAskService", "showDialog new AskDialog");
		logDebug("AutoUpAskService", "OK>>" + OK);

		// Any earlier ask dialog is closed first, so only one is on screen; errors from dismissing
		// an already-gone dialog are ignored.
		if (askDialog != null) {
			try {
				askDialog.dismiss();
			} catch (Exception e) {
			}
		}

		askDialog = new UpdateAskDialog(context, R.style.prompt_dialog_style_app_sorted, title, version, info, help, OK, OKListener, null, null, dismissListener);
		askDialog.show();
	}

	/**
	 * Runs the command without a shell and reads all of stdout, then all of stderr. It returns 0
	 * if stdout contains "Success" or "success" and 2 otherwise, including when the process could
	 * not start.
	 */
	public static int runShellCommand(String[] args) {
		int result = 1;

		ProcessBuilder builder = new ProcessBuilder(args);

		Process process = null;
		BufferedReader successResult = null;
		BufferedReader errorResult = null;
		StringBuilder successMsg = new StringBuilder();
		StringBuilder errorMsg = new StringBuilder();
		try {
			process = builder.start();
			successResult = new BufferedReader(new InputStreamReader(process.getInputStream()));
			errorResult = new BufferedReader(new InputStreamReader(process.getErrorStream()));
			String s;
			while ((s = successResult.readLine()) != null) {
				successMsg.append(s);
			}
			while ((s = errorResult.readLine()) != null) {
				errorMsg.append(s);
			}
		} catch (IOException e) {
			e.printStackTrace();
			logDebug("AutoUpAskService", "doCommond ERROR 2 >>" + e);
		} catch (Exception e) {
			e.printStackTrace();
			logDebug("AutoUpAskService", "doCommond ERROR 3 >>" + e);
		} finally {
			try {
				if (successResult != null) {
					successResult.close();
				}
				if (errorResult != null) {
					errorResult.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			// The process is destroyed after its streams are drained, whether or not reading
			// succeeded.
			if (process != null) {
				process.destroy();
			}
		}

		if (successMsg.toString().contains("Success") || successMsg.toString().contains("success")) {
			result = 0;
		}
		else {
			result = 2;
		}

		logDebug("AutoUpAskService", "successMsg:" + successMsg + ", ErrorMsg:" + errorMsg);
		return result;
	}

	/**
	 * Returns 1 without running anything when the path is empty or the file is missing, empty or
	 * not a regular file. Otherwise it returns runShellCommand's result for "pm install -r", which
	 * replaces an installed package.
	 */
	public static int installSilently(String filePath) {
		int result = 1;
		if (filePath == null || filePath.length() == 0) {
			logDebug("AutoUpAskService", "installSlient ERROR 1");
			return result;
		}

		File file = new File(filePath);
		if (file == null || file.length() <= 0 || !file.exists() || !file.isFile()) {
			logDebug("AutoUpAskService", "installSlient ERROR 1");
			return result;
		}

		String[] args = { "pm", "install", "-r", filePath };
		result = runShellCommand(args);

		return result;
	}

	public static void uninstallLauncher() {
		uninstallPackage("ausu.installlauncher");
	}

	/**
	 * Same 0/2 result convention as runShellCommand.
	 */
	public static int uninstallPackage(String packgageName) {
		String[] args = { "pm", "uninstall", packgageName };
		int result = runShellCommand(args);
		return result;
	}
	
	/**
	 * The listener is stored in a static field before the thread starts. Passing null, as
	 * hasDownloadUrlPending does, clears any listener set by an earlier call.
	 */
	public static void fetchUpdateInfo(final Context context,AutoUpdateListener auTListener) {
		Log.d("ZEDLL", "getIfhasNewApk>>>"+auTListener);
		updateListener = auTListener;
		logDebug("getIfhasNewApk", "getIfhasNewApk Start>>");
		
		(new Thread(new Runnable() {
			@Override
			public void run() {
				
				requestUpdateInfo(context);
			}
		}, "getIfhasNewApk")).start();
		
	
	
	}

	/**
	 * Asks for confirmation on a non-Wi-Fi network. "Continue" takes the same path as the download
	 * dialog's OK, without its toast, reading the name, info and URL back from the dialog.
	 */
	private static void showMobileDataWarning(final Context context, final UpdateAskDialog updateDialog) {
		Dialog dialog;

		dialog = new AlertDialog.Builder(context).setTitle("提示").setMessage("当前并非WIFI环境，更新可能会耗费您的流量，建议在WIFI环境下更新，继续升级吗？").setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				// Cancelling just closes this warning; the download is not started.
				return;
			}
		}).setPositiveButton("继续", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				

				
					if(updateListener != null)
					{
						updateListener.onDownloadRequested(updateDialog.getAppName(), updateDialog.getAppInfo(), updateDialog.getDownloadUrl());

					}
					else{
						startDownloadService(context, updateDialog.getAppName(), updateDialog.getAppInfo(), updateDialog.getDownloadUrl());
	
					}
			}
		}).create();
		dialog.show();
	}

	/**
	 * Shows the download prompt. The version label is the name without the prefix and without the
	 * "V" added by the ask dialog, e.g. "appCloud_sc2.1" becomes "2.1".
	 */
	private static void showDownloadDialog(final Context context, String downloadName, String changeLog, String downloadUrl) {
		int start = appCloudPrefix.length();
		String code = "";
		if (null != downloadName && downloadName.length() > start) {

			code = (downloadName.substring(start));
		}

		logDebug("ProductIntroActivity", "code X>>" + code);
		final String mDialogTile = CommonUtils.getAppNameString(context, R.string.au_ask_title);
		final String mDialogVersion = code;
		logDebug("ProductIntroActivity", "mDialogTile>>" + mDialogTile);

		String info = changeLog;
		if (info == null) {
			info = "优化了前期的一些小问题";
		}

		// Built for logging only; the dialog itself receives the plain info text.
		final String mDialogInfo = "版本升级内容：\n" + info;
		logDebug("ProductIntroActivity", "mDialogInfo>>" + mDialogInfo);


		/** 弹出对话框 */
		logDebug("getIfhasNewApk", "showDialog new AskDialog");

		// Closes any earlier download dialog so a repeated server response does not stack prompts.
		if (downloadDialog != null) {
			try {
				downloadDialog.dismiss();
			} catch (Exception e) {
			}
		}

				/** 用户点确定 */
		OnClickListener okListener = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logDebug("getIfhasNewApk", "OK PRESSED!");
				Log.d("ZEDLL", "OK PRESSED!> mAutoUpdateListener>>"+updateListener);

				// Off Wi-Fi, this only opens the warning; the download starts from that warning's
				// continue button.
				if (!isWifiConnected(context)) {
					Log.d("ZEDLL", "showIfDownLoadDialog isWifiAvailable false");
					showMobileDataWarning(context, (UpdateAskDialog) dialog);
				}
				else {
					String name = ((UpdateAskDialog) dialog).getAppName();
					String info = ((UpdateAskDialog) dialog).getAppInfo();
					String url = ((UpdateAskDialog) dialog).getDownloadUrl();
					logDebug("getIfhasNewApk", "NAME = " + name + "INFO = " + info + "URL = " + url);

					// A registered listener takes over the download. Without one,
					// AutoUpdateService is started and the notification shown.
					if(updateListener != null)
					{
						Log.d("ZEDLL", "showIfDownLoadDialog startDownLoadService X");
						updateListener.onDownloadRequested(name, info, url);
					}
					else{
						Log.d("ZEDLL", "showIfDownLoadDialog startDownLoadService L");
						Toast.makeText(context, "开始下载版本", Toast.LENGTH_LONG).show();
						startDownloadService(context, name, info, url);
					}

				}

			

	}
		};

		// "No" only notifies the listener. The dismiss listener still records the ask time.
		OnClickListener noListener = new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				logDebug("getIfhasNewApk", "NO PRESSED!");
				if (updateListener != null) {
					updateListener.onDownloadDeclined();
				}
			}
		};

		/** 弹出时间更新 */
		OnDismissListener dismissListener = new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				logDebug("getIfhasNewApk", "onDismiss");
				// Any dismissal, whether accept, decline or back, restarts the one-day ask
				// interval.
				long curTime = System.currentTimeMillis();
				PrivateDataPrefs.setLong(context, keyLastAskTime, curTime);
			}
		};

		downloadDialog = new UpdateAskDialog(context, R.style.prompt_dialog_style_app_sorted, mDialogTile, mDialogVersion, info, null, "立即下载", okListener, null, noListener, dismissListener);
		// Stores the values on the dialog so the click listeners can read them back through
		// getAppName, getAppInfo and getDownloadUrl.
		downloadDialog.setUpdateInfo(downloadName, info, downloadUrl);
		downloadDialog.show();
	}

	/********************************* 系统 ************************************/
	public static boolean isApkValid(Context context, File apk) {
		PackageManager pm = context.getPackageManager();
		logDebug("AutoUpdateService", "ifApkValid >>" + apk.getAbsolutePath());
		// An APK counts as valid when the package manager can parse its archive; a missing file
		// also yields null here.
		PackageInfo info = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_ACTIVITIES | PackageManager.GET_UNINSTALLED_PACKAGES);
		if (info == null) {
			logError("AutoUpdateService", "ifApkValid >> FALSE");
		}
		return info != null;
	}


	/** 请求更新版本号 */
	private static void requestUpdateInfo(final Context context) {
		// Reports the outcome only through updateListener.onStatus. Only a "code" of -201 or 0
		// records the check time, so failures leave the one-day check due.
		logDebug("getUpdateInfo", "getUpdateInfo start>>");

		
		String v_name;
		try {
			// Without a readable installed version there is nothing to send, so STATUS_ERROR is
			// reported and no request is made.
			v_name = getCurrentVersionName(context);
			logDebug("getUpdateInfo", "getUpdateInfo v_name>>" + v_name);
		} catch (Exception e) {

			logDebug("getUpdateInfo", "getInstalledApp Exception>>" + e);
			if (updateListener != null)
				updateListener.onStatus(STATUS_ERROR);
			return;
		}

			logDebug("ProductIntroActivity", "getUpdateInfo GET TO NET");
			ApiUtils.checkUpdate(v_name, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					logDebug("ProductIntroActivity", "onResponse>>" + response);
					try {
						int code = response.getInt("code");
						logDebug("ProductIntroActivity", "code>>" + code);
						// -201 means no newer version. The check time is still saved so
						// hasDownloadUrlPending waits a day before asking again.
						if (code == -201) {
							PrivateDataPrefs.setLong(context, keyLastCheckTime, System.currentTimeMillis());
							if (updateListener != null)
								updateListener.onStatus(STATUS_NO_UPDATE);																// 没有更新
						}
						else if (code == 0) {

							JSONObject jsonRoot = response.getJSONObject("msg");
							
							final String name = jsonRoot.getString("name");
							

							// changeLog may be absent; in that case null is stored and the dialogs
							// fall back to a default text.
							String changeLog = null;
							try {
								changeLog = jsonRoot.getString("changeLog");
							} catch (Exception e) {
							}// changeLog可能不存在			
							final String downloadUrl = jsonRoot.getString("downloadUrl");

							logDebug("ProductIntroActivity", "name>>" + name);
							logDebug("ProductIntroActivity", "changeLog>>" + changeLog);
							logDebug("ProductIntroActivity", "downloadUrl>>" + downloadUrl);
							
							
							// This flag, with the stored URL, is what hasDownloadUrlPending later
							// reports as a pending download.
							PrivateDataPrefs.setInt(context, keyHasNewUrlFlag,1);

							PrivateDataPrefs.setString(context, keyNewApkLog, changeLog);
							PrivateDataPrefs.setString(context, keyNewApkUrl, downloadUrl);
							PrivateDataPrefs.setString(context, keyNewApkName, name);
							
							// The dialog is opened here only when a listener was given. Background
							// fetches from hasDownloadUrlPending only store the data, leaving the
							// prompt to showUpdatePromptIfNeeded.
							if (updateListener != null)
							{
								updateListener.onStatus(STATUS_OK);																						// 有版本更新

								showDownloadDialog(context,name,changeLog,downloadUrl);
							
							}
							
							
							PrivateDataPrefs.setLong(context, keyLastCheckTime, System.currentTimeMillis());
							
						}
						else {
							// 其他 code 说明出错了
							if (updateListener != null)
								updateListener.onStatus(STATUS_FAILED);
							// 是否需要告诉用户有错误出现？

						}

					} catch (Exception e) {
						logError("ProductIntroActivity", "onResponse() Exception>>" + e);
						if (updateListener != null)
							updateListener.onStatus(STATUS_FAILED);
						// 是否需要用户告知有误

					}
				}
			}, new Response.ErrorListener() {

				@Override
				public void onErrorResponse(VolleyError error) {
					logError("ProductIntroActivity", "onErrorResponse>>" + error);
					error.printStackTrace();
					if (updateListener != null)
						updateListener.onStatus(STATUS_FAILED);

				}
			});
		
		
	

}
	/** 开始下载 */


	public static void startDownloadService(Context context, String name, String info, String url) {

		// Passes the chosen version in the intent extras under the same keys used for preferences,
		// with keyCallBy set to 1, then shows the progress notification.
		Intent in = new Intent(context, AutoUpdateService.class);
		Bundle mBundle = new Bundle();
		mBundle.putString(keyNewApkName, name);
		mBundle.putString(keyNewApkLog, info);
		mBundle.putString(keyNewApkUrl, url);
		in.putExtras(mBundle);
		in.putExtra(keyCallBy, 1);
		context.startService(in);

		showDownloadNotification(context);
	}
	
	
	
	/** 开始检查更新 */
	public static void startUpdateCheckService(Context context) {
		// Same service intent as startDownloadService, but with no version data, so the service
		// works from its own state.
		Intent in = new Intent(context, AutoUpdateService.class);
		
		in.putExtra(keyCallBy, 1);
    	context.startService(in);
    	
		showDownloadNotification(context);
	}

	/**
	 * Reuses startService with keyStop set to 1; the service is expected to read this extra and
	 * stop.
	 */
	public static void stopUpdateService(Context context) {
		Intent in = new Intent(context, AutoUpdateService.class);
		in.putExtra(keyStop, 1);
		context.startService(in);
	}

	/**
	 * Creates the shared notification 1001 with a progress layout and resets notifyState and
	 * progress to 0. Each call also registers a new receiver for the click action, which removes
	 * itself only after a click on a finished download.
	 */
	public static void showDownloadNotification(Context context) {
		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		notification = new Notification();
		notification.icon = R.drawable.cloud_mobile_small;
		notification.tickerText = "开始下载";
		notification.when = System.currentTimeMillis();
		// FLAG_NO_CLEAR keeps the user from swiping the progress away; cancelNotification removes
		// it.
		notification.flags = Notification.FLAG_NO_CLEAR;
		RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.autoup_progress);
		
		
		//*********************************************广播************************************************
		BroadcastReceiver onClickReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				String action = intent.getAction();
				if (action.equals(STATUS_BAR_CLICK_ACTION)) {
					logDebug("mNotification", "onReceive--");
					// Taps during download or pause are ignored; only state 4, set by
					// updateNotification at 100%, opens the install prompt.
					switch (notifyState) {

					case 4:

						Log.d("ZEDLL", "STATUS_BAR_CLICK_ACTION>>>");
						showPendingUpdate(context);
						// The receiver unregisters itself before cancelling, so a second tap finds
						// no handler.
						context.unregisterReceiver(this);
						cancelNotification(context);
						break;
				

					default:
						break;
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter();
		filter.addAction(STATUS_BAR_CLICK_ACTION);
		context.registerReceiver(onClickReceiver, filter);
		// 定义一个广播(点击通知时，广播该消息)
		Intent buttonIntent = new Intent(STATUS_BAR_CLICK_ACTION);
		// Request code 0 with no flags, so each call maps to the same broadcast PendingIntent for
		// this action.
		PendingIntent pendButtonIntent = PendingIntent.getBroadcast(context, 0, buttonIntent, 0);
		remoteViews.setOnClickPendingIntent(R.id.ADialogShowLay, pendButtonIntent);
		//**********************************************广播***********************************************
		
		notification.contentView = remoteViews;
		notifyState = 0;
		progress = 0;
		mNotifyMgr.notify(1001, notification);

		
		
		
	}

	/**
	 * Maps a download count to the shared notification: -1 marks it paused, 0 to 100 updates the
	 * bar, and 100 marks it finished and calls onDownloadComplete. It requires an earlier call to
	 * showDownloadNotification.
	 */
	public static void updateNotification(Context context, int count) {
		logDebug("AutoUpdateUtil", "updateNotification >>count >" + count);

		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


		long curtime = 0;
		if (count == -1) {
			notifyState = 3;
			notification.contentView.setTextViewText(R.id.ADialogShowStep, "已暂停");
			mNotifyMgr.notify(1001, notification);

		}
		else if (count != progress) {
			curtime = System.currentTimeMillis();
			// Throttles progress to one notify per two seconds. For example, 10% at 0 s is shown,
			// 20% at 1 s is skipped, and 30% at 2.5 s is shown. The first update always passes
			// because lastNotifyTime starts at 0.
			if (curtime - lastNotifyTime > SECOND_MILLIS * 2) {
				lastNotifyTime = curtime;
				notifyState = 1;
				progress = count;
				notification.contentView.setProgressBar(R.id.ADialogProgressBar, 100, count, false);
				notification.contentView.setTextViewText(R.id.ADialogShowStep, "下载中：" + count + "%");
				mNotifyMgr.notify(1001, notification);

			}
		}
		
		// Checked outside the throttle so completion is always shown and reported, even right
		// after a progress notify.
		if (count == 100) {
			notifyState = 4;
			notification.contentView.setTextViewText(R.id.ADialogShowStep, "已完成");
			notification.contentView.setProgressBar(R.id.ADialogProgressBar, 100, count, false);
			if(updateListener != null){
				updateListener.onDownloadComplete();
			}
			mNotifyMgr.notify(1001, notification);

			
		}
		

	}

	public static void cancelNotification(Context context) {
		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotifyMgr.cancel(1001);
	}

	/**
	 * Compares the dot-separated numbers of the installed version and the cached file name, from
	 * left to right. It returns true when the installed version is equal or higher. For example,
	 * installed 1.2.3 against file 1.2.4 gives false, against 1.2.3 gives true, and against 1.1.9
	 * gives true.
	 */
	private static boolean isNewerVersion(String insName, String filepath) {
		boolean hasNewCode = true;

		logDebug("hasNewCode", "insName >>" + insName);
		logDebug("hasNewCode", "filepath >>" + filepath);
		String[] aInsCode, aFileCode;

		aInsCode = insName.substring(appCloudPrefix.length()).split("\\.");
		// The file path must start with updateDirPath, a slash and the prefix, and end in ".apk";
		// other paths fail the substring or the number parsing.
		aFileCode = filepath.substring((updateDirPath + "/" + appCloudPrefix).length(), filepath.length() - ".apk".length()).split("\\.");

		logDebug("hasNewCode", "aInsCode>>" + aInsCode.length + ";aFileCode>>" + aFileCode.length);
		try {

			for (int i = 0; i < aFileCode.length; i++) {
				int mainInsCode, mainFileCode;
				if (aInsCode.length > i) {
					mainInsCode = Integer.valueOf(aInsCode[i]);
					mainFileCode = Integer.valueOf(aFileCode[i]);

					logDebug("hasNewCode", "RAND>>" + (i) + ">>mainInsCode>>" + mainInsCode + ";mainFileCode>>" + mainFileCode);
					if (mainInsCode == mainFileCode) {
						continue;
					}
					else if (mainFileCode < mainInsCode) {
						hasNewCode = true;
						break;
					}
					else {
						hasNewCode = false;
						break;
					}
				}
				else {
					// The file version has more parts than the installed one, e.g. installed 1.2
					// against file 1.2.1, so the file counts as newer.
					hasNewCode = false;
					break;
				}
			}

		} catch (Exception e) {

			logError("hasNewCode", "Exception>>" + e);

			// A non-numeric part ends the comparison with false, so the cached APK is still
			// treated as pending.
			hasNewCode = false;
		}
		return hasNewCode;
	}

	/**
	 * Returns true when the installed app is already at least the cached APK's version. In that
	 * case onInstallSuccess first clears the stored update state and shows a toast.
	 */
	private static boolean isLatestAppInstalled(Context context) {
		try {

			String filepath = PrivateDataPrefs.getStringOrEmpty(context, keyHasNewApkPath);
			logDebug("checkHasInstLastApp", "filepath >>" + filepath);
			String hasInstApp = getCurrentVersionName(context);
			logDebug("checkHasInstLastApp", "hasInstApp >>" + hasInstApp);

			if (isNewerVersion(hasInstApp, filepath)) {
				onInstallSuccess(context);
				return true;
			}

		} catch (Exception e) {
			logError("checkHasInstLastApp", "Exception >>" + e);
		}
		return false;
	}

	/**
	 * Resets the download, check and APK entries so the next check starts fresh. Clearing the
	 * check time makes the one-day check due at once.
	 */
	public static void onInstallSuccess(Context context) {
		PrivateDataPrefs.setInt(context, keyLastDownTime, 0);
		PrivateDataPrefs.setLong(context, keyLastCheckTime, 0);
		PrivateDataPrefs.setInt(context, keyHasNewApkFlag, 0);
		PrivateDataPrefs.setString(context, keyHasNewApkPath, "");

		logError("AutoUpdateReceiver", "Toast>>新版本安装成功");
		Toast.makeText(context, "新版本安装成功", Toast.LENGTH_LONG).show();
	}

	/**************************/

	
	public static boolean hasPendingUpdate(Context context) {
		
		// Short-circuit order matters: the URL check, which can start a background fetch, runs
		// only when no downloaded APK is ready.
		return hasDownloadedApkToInstall(context) || hasDownloadUrlPending(context);
	}
	
	
	//有新版本，但是还没下载
	public static boolean hasDownloadUrlPending(Context context) {

		int flag = PrivateDataPrefs.getInt(context, keyHasNewUrlFlag, 0);
		String url = PrivateDataPrefs.getStringOrEmpty(context, keyNewApkUrl);

		boolean hasFlag = false;
		// Needs the URL flag to be exactly 1, as set by requestUpdateInfo.
		if (flag == 1 && url != null){
			hasFlag = true;
		}
		logDebug("hasInstallAppToDown", "hasFlag >>" + hasFlag);
		

		long lastCheckTime = PrivateDataPrefs.getLong(context , keyLastCheckTime, 0);
		boolean timeout = (System.currentTimeMillis() - lastCheckTime) > DAY_MILLIS;
		logDebug("hasInstallAppToDown", "timeout >>" + timeout);
		// With nothing pending and the last check over a day old, it starts a background fetch
		// with a null listener. The result is only stored, so this call still returns false.
		if (!hasFlag && timeout) {
			logDebug("hasInstallAppToDown", "START getIfhasNewApk >>");
			fetchUpdateInfo(context, null);
		}
		return hasFlag;
	}
	
	//下载好了，没有安装
	public static boolean hasDownloadedApkToInstall(Context context) {

		int flag = PrivateDataPrefs.getInt(context, keyHasNewApkFlag, 0);
		logDebug("AutoUpdateUtil", "hasInstallAppToInstall >>flag >" + flag);
		// isLatestAppInstalled runs only when the flag is set, and when it returns true it has
		// already cleared the stored state.
		if (flag == 0 || isLatestAppInstalled(context)) {
			flag = 0;
		}
		else {
			String filepath = PrivateDataPrefs.getStringOrEmpty(context, keyHasNewApkPath);
			logDebug("hasInstallApp", "filepath >>" + filepath);
			// A stored path that no longer parses as an APK counts as nothing to install, though
			// the flag itself is left as stored here.
			if (filepath == null || !isApkValid(context, new File(filepath))) {
				flag = 0;
			}
		}
		return flag == 0 ? false : true;
	}
	/**************************/

/** 监听到有安装 */
	public static void processNewAppInstall(Context context, Intent intent) {
		// Takes the intent's data string from a package broadcast and checks it for a fixed
		// substring.
		String packageName = intent.getDataString();

		logDebug("AutoUpdateReceiver", "proceesNewAppInstall>>" + packageName);

		// A match clears the downloaded-APK flag and path, so no install prompt is shown for an
		// update that has already been applied.
		if (null != packageName && packageName.contains("asus")) {
			PrivateDataPrefs.setInt(context, keyHasNewApkFlag, 0);
			PrivateDataPrefs.setString(context, keyHasNewApkPath, "");
		}

	}
	/**
	 * Copies the helper APK from the app's assets into the update folder unless a file there
	 * already parses as an APK. Errors are logged, and the output file is closed in finally.
	 */
	public static void copyInstallApk(Context context) {
		ensureUpdateDir();
		String filename = updateDirPath+"/"+installApkName;
		
		if(isApkValid(context, new File(filename)))
		{
			logDebug("checkOrCopyInstallApk", "ifApkValid["+filename+"],return");
		}
		else
		{

			AssetManager assetManager = null;
			RandomAccessFile out = null;
			try {

				byte[] buffer = new byte[8192];
				assetManager = context.getAssets();

				out = new RandomAccessFile(filename, "rw");

				InputStream input = assetManager.open(installApkName);

				BufferedInputStream in = new BufferedInputStream(input, 8192);

				int n;
				// Copies in 8 KB chunks until the asset stream ends.
				while ((n = in.read(buffer, 0, 8192)) != -1) {

					logDebug("checkOrCopyInstallApk", "COPY[" + filename + "]>>" + n);

					// Each chunk is written at the file's current end.
					out.seek(out.length());// 移动指针到文件结尾

						out.write(buffer, 0, n);
				}

			} catch (Exception e) {
				logError("copyInstallApk", "Exception>>" + e);
				e.printStackTrace();
			}
			finally {
				if (out != null) {
						try {
							out.close();
						} catch (Exception e) {
						}

				}

			}
		}
	}
	
	/**
	 * Lets a caller take over the flow: a server result arrives as a STATUS_ constant through
	 * onStatus, download accept and decline come from the download dialog, and completion comes
	 * from updateNotification at 100%.
	 */
	public interface AutoUpdateListener {
		void onDownloadRequested(String name, String info, String url);
		void onDownloadDeclined();
		void onDownloadComplete();
		void onStatus(int status);
	}

}
