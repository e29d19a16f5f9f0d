/*
 * Owns a DownloadManager2 and turns command intents sent to the service into manager calls, using
 * a "type" extra with the same codes the manager broadcasts. It also listens for the manager's
 * local status broadcasts to drive status-bar notifications. Each download has one notification,
 * keyed by its URL's hash, that is created on the start event, updated on progress and removed on
 * complete, error or cancel. Finished app downloads go to the installer and are reported with the
 * postPoint from the latest command.
 */
package will.common.download.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.teltario.zenlife.R;
import com.teltario.zenlife.activity.mine.ZLDownloadInfoActivity;
import com.teltario.zenlife.activity.wallpaper.ZLThemeDetailActivity;
import com.teltario.zenlife.activity.wallpaper.ZLWallpaperDetailActivity;
import com.teltario.zenlife.appcenter.activity.ZLAppDownloadMgrActivity;
import com.teltario.zenlife.appcenter.utils.PackageUtils;
import com.teltario.zenlife.userlog.UserLogUtils;
import com.teltario.zenlife.models.wallpaper.ZlThemeInfo;
import com.teltario.zenlife.models.wallpaper.ZlWallpaperInfo;
import com.teltario.zenlife.utils.ZlDownloadHelper;
import com.google.gson.Gson;

import will.common.download.constants.DownloadConstants;
import will.common.download.constants.DownloadDirectory;
import will.common.download.models.DownloadInfo;
import will.utils.NetworkUtils2;

public class DownloadService extends Service {

	private DownloadManager2 manager;
	private DownloadReceiver2 receiver;
	/**
	 * A single builder shared by all downloads: each start event replaces it, and progress events
	 * update whichever builder was built last.
	 */
	private NotificationCompat.Builder notificationBuilder;
	private NotificationManager notificationManager;

	/**
	 * Read from every command intent, defaulting to 0, and used only when an app download
	 * completes, so a later command overwrites it.
	 */
	private int postPoint;

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		manager = new DownloadManager2(this);
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		receiver = new DownloadReceiver2();
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadConstants.ACTION_DOWNLOAD);
		// Registered on LocalBroadcastManager, so it receives the manager's local copy of each
		// broadcast, not the global one.
		LocalBroadcastManager.getInstance(this).registerReceiver(receiver, filter);
		if (!manager.isRunning()) {
			manager.startAll();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		// stopAll blocks until the worker thread leaves its loop, which can take up to the
		// one-second poll in TaskQueue.take.
		manager.stopAll();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		if (intent != null) {
			int type = intent.getIntExtra("type", -1);
			postPoint=intent.getIntExtra("postPoint",0);
			DownloadInfo info;
			switch (type) {
			case 6: // add
				info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
				// A known URL gets a toast here; addNewTask repeats the same check after enqueue's
				// SD card and capacity checks.
				if (!manager.isTaskExists(info.downloadUrl)) {
					manager.enqueue(info);
				} else {
					NetworkUtils2.showToast(this, getString(R.string.zl_exist_downloading_list));
				}
				break;
			case 5: // restart
				info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
				manager.restartTask(info);
				break;
			case 4: // cancel
				info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
				manager.cancelTask(info);
				break;
			case 7: // stop all
				manager.stopAll();
				// A stopped manager's thread can't start again: a new one takes the stopped tasks over, as at create
				manager = new DownloadManager2(this);
				manager.startAll();
				break;
			case 11: // start or resume all
				// startAll runs only when the manager isn't running; otherwise resumeAll just
				// re-broadcasts every task.
				if (!manager.isRunning()) {
					manager.startAll();
				} else {
					manager.resumeAll();
				}
				break;
			case 3: // pause
				info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
				manager.pauseTask(info);
				break;
			default:
				break;
			}
		}
	}

	private class DownloadReceiver2 extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (DownloadConstants.ACTION_DOWNLOAD.equals(action)) {
				DownloadInfo info;
				int type = intent.getIntExtra("type", -1);
				switch (type) {
				case 0: // progress
					info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
					// Progress is shown only while the info's status is 0; any other status
					// removes the notification.
					if (info.getStatus() == 0) {
						// With a maximum of 100, downloadPercent maps straight onto the bar; for
						// example, 42 fills 42% of it.
						notificationBuilder.setProgress(100, info.downloadPercent, false);
						notificationBuilder.setContentText(String.format("%s/%s", DownloadDirectory.formatSize(info.downloadSize),
								DownloadDirectory.formatSize(info.totalSize)));
						// The URL hash is the notification id, so later events for the same URL
						// update or cancel this one notification.
						notificationManager.notify(info.downloadUrl.hashCode(), notificationBuilder.build());
					} else {
						// 取消通知
						notificationManager.cancel(info.downloadUrl.hashCode());
					}
					break;
				case 1: // complete
					info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
					// 取消通知
					notificationManager.cancel(info.downloadUrl.hashCode());
					// Only downloads whose type is "app", in any case, are installed and reported;
					// other types just lose their notification.
					if(info.getType().equalsIgnoreCase("app")){
						// 调用安装
						PackageUtils.installApk(context, ZlDownloadHelper.getFilePathFromInfo(info));
						UserLogUtils.reportAppPoint(info.getAppId(), info.getAppPackageName(), context, postPoint);
						Log.i("updata","COMPLETE");
					}
					break;
				case 3: // error
					info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
					if (!NetworkUtils2.isBlank(info.error)) {
						notificationManager.cancel(info.downloadUrl.hashCode());
					} else {
						notificationManager.cancel(info.downloadUrl.hashCode());
					}
					break;
				case 10: // start
					info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
					// A fresh builder for each start, so the title, ticker and tap intent belong
					// to this download.
					notificationBuilder = new NotificationCompat.Builder(DownloadService.this);
					notificationBuilder.setTicker(String.format("%s %s", getString(R.string.zl_download), info.title))
							.setContentTitle(info.title).setContentIntent(createContentIntent(info))
							.setSmallIcon(android.R.drawable.stat_sys_download);
					notificationBuilder.setContentText(String.format("%s/%s %s", DownloadDirectory.formatSize(info.downloadSize),
							DownloadDirectory.formatSize(info.totalSize), getString(R.string.zl_download_prepare)));
					notificationManager.notify(info.downloadUrl.hashCode(), notificationBuilder.build());
					break;
				case 4: // cancel
					info = (DownloadInfo) intent.getSerializableExtra("downloadInfo");
					// 取消通知
					notificationManager.cancel(info.downloadUrl.hashCode());
				default:
					break;
				}
			}
		}

	}

	/**
	 * Picks the screen a notification tap opens from the info's type: the app download list, a
	 * theme or wallpaper detail screen built from the JSON in extendData, or the general download
	 * screen. Every intent carries downloading=true.
	 */
	private PendingIntent createContentIntent(DownloadInfo info) {
		Intent i;
		if(info.getType().equalsIgnoreCase("app")){//应用列表
			i=new Intent(this,ZLAppDownloadMgrActivity.class);
		}else if(info.getType().equalsIgnoreCase("theme")){
			i = new Intent(this, ZLThemeDetailActivity.class);
			ZlThemeInfo themeInfo=new Gson().fromJson(info.extendData,ZlThemeInfo.class);
			i.putExtra("id", themeInfo.getId());
			i.putExtra("type", "theme");
			i.putExtra("theme_preview_key",themeInfo);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}else if(info.getType().equalsIgnoreCase("wallpaper")){
			i=new Intent(this, ZLWallpaperDetailActivity.class);
			ZlWallpaperInfo wallpaperInfo= new Gson().fromJson(info.extendData, ZlWallpaperInfo.class);
			i.putExtra("id",wallpaperInfo.getId());
			i.putExtra("type","wallpaper");
			i.putExtra("wallpaper_preview_key",wallpaperInfo);
			i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		}else {
			i = new Intent(this, ZLDownloadInfoActivity.class);
		}
		i.putExtra("downloading", true);
		// Request code 1 with FLAG_CANCEL_CURRENT replaces any existing pending intent for the
		// same target activity, so its extras come from the latest call.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 1, i, PendingIntent.FLAG_CANCEL_CURRENT);
		return pendingIntent;
	}

}
