/*
 * Checks on a timer whether a newer web page package should be fetched and stages whatever it
 * contains. update() runs only when preferences are ready, network access is allowed and enough
 * time has passed since the last recorded check; the interval differs for Wi-Fi and other
 * networks. It builds a query from the local version and channel, then hands off to download(),
 * whose main-looper handler unzips the result. A service map found in the package is copied into
 * the data path and reloaded at once, while a webpages folder is only flagged in preferences with
 * its unzip path for later replacement.
 */
package com.daltedex.smartdialer.update;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.daltedex.alarm.ITimerObserver;
import com.daltedex.alarm.TimerReceiver;
import com.daltedex.net.android.DownloadManager;
import com.daltedex.net.android.SingleFileDownloader;
import com.daltedex.pref.PrefUtil;
import com.daltedex.smartdialer.sms.SmsManager;
import com.daltedex.utils.FileUtil;
import com.daltedex.utils.NetUtil;
import com.daltedex.utils.NetworkAccessUtil;
import com.daltedex.utils.ZipCompressor;
import com.daltedex.utils.debug.TLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileReader;
import java.io.IOException;
import java.util.Date;

public class WebPageUpdater implements ITimerObserver {

	private static final String TAG = "WebPageUpdater";
	private static final String DOWNLOAD_FILENAME = "webpage_";
	private static final String URL_PREFFIX = "http://search.oem.example/static/yellowpage/zh-cn/update";
	private static final String DOWNLOAD_DIR = "downloadTmp";
	private Context context;
	private String datapath;

	public WebPageUpdater(Context ctx, String path) {
		this.context = ctx;
		this.datapath = path;
	}

	/**
	 * Reads version.txt inside the current web pages folder; the value parsed from the last line
	 * wins, and a missing file, a non-numeric line or an empty file all yield 0, so the server is
	 * then asked as if nothing were installed.
	 */
	private long getVersion() {
		String path =  this.datapath + File.separator
				+ PrefUtil.getKeyString("WEBPAGES_NAME");
		BufferedReader reader = null;
		try {
			File file = new File(path, "version.txt");
			reader = new BufferedReader(new FileReader(file));
			String txt = null;
			long version = 0;

			while((txt=reader.readLine()) != null) {
				version = Long.parseLong(txt);
			}

			return version;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(reader != null) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return 0;
	}

	public void update() {
		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "start");	
		}

		if (!PrefUtil.isInitialized()) {
			Log.e(TAG, "prefutil has not been initialized");
			return;
		}

		if (!NetworkAccessUtil.enableNetworkAccess()) {
			Log.e(TAG, "net access is not qualified");	
			return;
		}
		
		// Gate on elapsed time: for example, with a one-day interval (86,400,000 ms) and a last
		// check 10 hours ago, pastTime is 36,000,000 ms, which is below the interval, so the
		// method returns.
		boolean cond;
		long currenttime = System.currentTimeMillis();
		long lastCheckTime = PrefUtil.getKeyLong("LAST_SUCCESS_UPDATE_WEBPAGE");
		long checkInterval = PrefUtil.getKeyLong("WEBPAGE_CHECK_INTERVAL");
		long checkIntervalWifi = PrefUtil.getKeyLong("WEBPAGE_CHECK_INTERVAL_WIFI");
		long pastTime = currenttime - lastCheckTime;

		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "currenttime: " + new Date(currenttime));	
			TLog.e(TAG, "lastCheckTime: " + new Date(lastCheckTime));	
			TLog.e(TAG, "pastTime: " + pastTime + " " + pastTime / 3600000 + "h");	
			TLog.e(TAG, "checkInterval: " + checkInterval + " " + checkInterval / 3600000 + "h");	
			TLog.e(TAG, "checkIntervalWifi: " + checkIntervalWifi + " " + checkIntervalWifi / 3600000 + "h");	
		}
		
		if (NetUtil.isWifi()) {
			cond = pastTime < checkIntervalWifi;
			if (cond) {
				Log.e(TAG, "wifi time is not qualified");	
				return;
			}
		} else {
			cond = pastTime < checkInterval;
			if (cond) {
				Log.e(TAG, "time is not qualified");	
				return;
			}
		}
		
		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG,"update packagelist:past day="+(currenttime - lastCheckTime)/(24*3600*1000)
					+";checkInterval days="+checkInterval/(24*3600*1000)
					+";checkIntervalWifi days=" + checkIntervalWifi/(24*3600*1000));
		}

		// While a previously downloaded package is still flagged as waiting to replace the pages,
		// no new download is started, but the check time below is still updated.
		if (!PrefUtil.getKeyBoolean("NEED_REPLACE_WEBPAGE")) {
			String ver = String.valueOf(getVersion());
			String channelCode = PrefUtil.getKeyString("CHANNEL_CODE").replace(" ", "_");
			
			// This preference makes the request ask for the master channel instead of the device's
			// own channel code.
			if(PrefUtil.getKeyBoolean("ENABLE_ZIP_UPDATE_MASTER")){
				channelCode = "master";
			}
			
			final String urlString = String.format ("%s?ver=%s&channel_code=%s",
					URL_PREFFIX, ver, channelCode);
			if (TLog.DBG) {
				TLog.e(TAG, "url: " + urlString);
			}

			download (urlString, DOWNLOAD_FILENAME + ver);
		}

		// Recorded as soon as the request is started, before the asynchronous result arrives, so a
		// failed download still waits a full interval before the next try.
		PrefUtil.setKey("LAST_SUCCESS_UPDATE_WEBPAGE",System.currentTimeMillis());

		if (TimerReceiver.DEBUG_MODE) {
			TLog.e(TAG, "all done");	
		}
	}

	/**
	 * Downloads into datapath/downloadTmp under a name such as webpage_5 for version 5, removing
	 * any leftover file of that name first; the handler runs on the main looper because it is
	 * created with it.
	 */
	private void download (String url, String filename) {
		TLog.e (TAG, "need update");

		File mUpdateFileDir = new File (this.datapath, DOWNLOAD_DIR);

		if (!mUpdateFileDir.exists()) {
			mUpdateFileDir.mkdir();
		}

		final File mUpdateFile = new File(mUpdateFileDir, filename);
		if (mUpdateFile.exists()) {
			mUpdateFile.delete();
		}

		if(!DownloadManager.isInitialized()){
			DownloadManager.init(this.context);
		}

		SingleFileDownloader mDownloader = new SingleFileDownloader (url, mUpdateFile, 0, new Handler(context.getMainLooper()) {
			@Override
			public void handleMessage (Message msg) {
				super.handleMessage(msg);
				int type = msg.what;
				// A message code of 200 marks success and -1 marks failure; any other code leaves
				// the file in place.
				if (type == 200) {
					if (TLog.DBG) {
						TLog.e (TAG, "download success");
					}

					// Extracts next to the archive, so webpage_5 unpacks into
					// downloadTmp/unzip_webpage_5, which stays in place because its path may be
					// stored below.
					File targetDir = new File(mUpdateFile.getParentFile(), "unzip_" + mUpdateFile.getName());
					if(!targetDir.exists()){
						targetDir.mkdir();
					}

					boolean zipDeploy = ZipCompressor.extract (mUpdateFile, targetDir);
					if (TLog.DBG) {
						TLog.e (TAG, "zipDeploy: "  + zipDeploy);
					}

					if (zipDeploy) {
						//deploy
						File[] servicemap = targetDir.listFiles(new FileFilter(){
							public boolean accept(File pathname) {
								return pathname.getName().equals("service_map");
							}
						});

						if (servicemap != null && servicemap.length > 0) {
							if (TLog.DBG) {
								TLog.e(TAG, "NEED_REPLACE_SERVICEMAP");	
							}
							boolean copyResult = FileUtil.copyFile(servicemap[0], new File(datapath, "service_map"));
							if (TLog.DBG) {
								TLog.e(TAG, "copy service_emap: " + copyResult);	
							}

							// The extracted copy is removed only after a successful copy, and the
							// SMS service list is reloaded so the new map takes effect without
							// restarting.
							if(copyResult){
								servicemap[0].delete();
								if (SmsManager.isInitialized()) {
									SmsManager.getInstance().loadService();
								}
							}
						}

						File[] webpages = targetDir.listFiles(new FileFilter() {
							public boolean accept(File pathname) {
								return pathname.getName().equals("webpages");
							}
						});
						if(webpages != null && webpages.length > 0){
							if (TLog.DBG) {
								TLog.e(TAG, "NEED_REPLACE_WEBPAGE");	
							}
							if(PrefUtil.isInitialized()){
								PrefUtil.setKey("NEED_REPLACE_WEBPAGE", true);
								PrefUtil.setKey("NEED_REPLACE_WEBPAGE_PATH", targetDir.getAbsolutePath());
							}
						}
					}

					// The archive is deleted after handling whether or not extraction succeeded.
					mUpdateFile.delete();
				} else if (type == -1) {
					TLog.e (TAG, "download failed");
					mUpdateFile.delete();
				}
			}
		});

		mDownloader.download();
	}

	@Override
	public void execute() {
		this.update();
	}

}
