/*
 * Posts and withdraws download notifications through the system NotificationManager from one
 * process-wide instance, and records each posted id so that all of them can be withdrawn together.
 * init must run before getInst, notify, cancel or destory is used. The nested DownloadNotification
 * objects build their PendingIntents from the shared instance's context, so sInst must also be set
 * before their getPendingIntent methods run. Each DownloadNotification draws its id from a static
 * counter. Subclasses fill builder and notification and override run, cancel and updateTitle.
 */
package com.daltedex.net.android;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.daltedex.utils.debug.TLog;

import java.util.HashSet;

public class DownloadNotificationManager {

	private static final String TAG = "DownloadNotification";
	
	/**
	 * Counter shared by every DownloadNotification. It post-increments, so the first id handed out
	 * is 0.
	 */
	private static int sId = 0;
	
	private static DownloadNotificationManager sInst = null;
	
	private Context mContext;
	private NotificationManager mNotificationManager; 
	
	/**
	 * Ids posted through notify, so that removeAllNotification can cancel them without holding the
	 * notification objects.
	 */
	private HashSet<Integer> mIds;
	
	private static int generateId(){
		return sId ++;
	}
	
	public DownloadNotificationManager(Context context){
		mContext = context;
		mNotificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
		mIds = new HashSet<Integer>();
	}
	
	static void init(Context context){
		sInst = new DownloadNotificationManager(context);
	}
	
	public static DownloadNotificationManager getInst(){
		return sInst;
	}
	
	/**
	 * Precondition: init must have run, because sInst is dereferenced before it is cleared.
	 */
	static void destory(){
		sInst.removeAllNotification();
		sInst = null;
	}
	
	public void notify(DownloadNotification download){
		if(download == null){
			return;
		}
		// updateTitle runs before posting so a subclass can refresh its notification first.
		// Posting with an id that is already shown replaces that notification.
		download.updateTitle();
		mNotificationManager.notify(download.id, download.notification);
		mIds.add(download.id);
	}
	
	public void cancel(DownloadNotification download){
		if(download == null){
			return;
		}
		if(TLog.DBG){
			TLog.i(TAG, "cancel: " + download.id);
		}
		mNotificationManager.cancel(download.id);
		mIds.remove(download.id);
	}
	
	public void removeAllNotification(){
		for(int id : mIds){
			mNotificationManager.cancel(id);
		}
	}
	
	public static class DownloadNotification{
		private static final String APPID = "APPID";
		private static final String TYPE = "TYPE";
		private static final String STATUS = "STATUS";
		
		public static final int ACTION_RUN = 0;
		public static final int ACTION_CANCEL = 1;
		
		/**
		 * Indexed by the action argument of getPendingIntent, so the action must be ACTION_RUN (0)
		 * or ACTION_CANCEL (1).
		 */
		public static final String[] ACTION_NOTIFICATION = {
			"com.daltedex.smartdialer.action.download_notification.run",
			"com.daltedex.smartdialer.action.download_notification.cancel"
		};
		
		/**
		 * Percent written by MultiPackDownloader.notifyProgress before the notification is
		 * reposted.
		 */
		public int mProgress;
		
		public Notification.Builder builder;
		public Notification notification;
		
		public final int id;
		
		public DownloadNotification(){
			id = generateId();
		}
		
		/**
		 * The request code is this notification's id, so PendingIntents of different notifications
		 * stay apart. FLAG_UPDATE_CURRENT overwrites the extras of a matching PendingIntent, one
		 * with the same id and action.
		 */
		protected PendingIntent getPendingIntent(int type, int action, int status){
			Intent intent = new Intent(sInst.mContext, DownloadReceiver.class);
			intent.setAction(ACTION_NOTIFICATION[action]);
			intent.putExtra(TYPE, type);
			intent.putExtra(STATUS, status);
			return PendingIntent.getBroadcast(sInst.mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		
		/**
		 * Empty hooks for subclasses; MultiPackDownloader.processPendingIntent calls run and
		 * cancel when a broadcast action arrives.
		 */
		public void run(){
			
		}
		
		public void cancel(){
			
		}
		
		public void updateTitle(){
			
		}
		
		/**
		 * Same as the three-argument form, but also carries the app id, which processPendingIntent
		 * uses to find install notifications.
		 */
		protected PendingIntent getPendingIntent(int type, int action, int status, String appId){
			Intent intent = new Intent(sInst.mContext, DownloadReceiver.class);
			intent.setAction(ACTION_NOTIFICATION[action]);
			intent.putExtra(TYPE, type);
			intent.putExtra(STATUS, status);
			intent.putExtra(APPID, appId);
			return PendingIntent.getBroadcast(sInst.mContext, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
		}
		
	}
}
