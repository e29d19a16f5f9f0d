/*
 * A bound service that receives a list of component names over a Messenger, looks up each
 * component's package with the package manager and reports a running count back to the sender. The
 * binder returned by onBind routes incoming messages to IncomingHandler. The handler stores the
 * sender's reply messenger before the lookup loop starts, and that loop sends its progress reports
 * through it.
 */
package com.teltario.launcher3.adapter;

import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.Parcelable;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;

public class BatchUninstallService extends Service {
	private static final String TAG = "BatchUninstallService";

	private Messenger clientMessenger;
	/**
	 * A Handler built without a Looper uses the thread that constructs it, so messages are handled
	 * on the thread that creates the service.
	 */
	private final Messenger serviceMessenger = new Messenger(new IncomingHandler());

	public void onCreate() {
		super.onCreate();
		Log.d("BatchUninstallService", "BatchUninstallService onCreate().");
	}

	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.d("BatchUninstallService", "BatchUninstallService is running.");
		// START_STICKY asks the system to recreate the service after it is killed; the start
		// intent itself is not read.
		return START_STICKY;
	}

	public IBinder onBind(Intent bindIntent) {
		return serviceMessenger.getBinder();
	}

	private class IncomingHandler extends Handler {
		public void handleMessage(Message message) {
			switch (message.what) {
			// request to uninstall the apps carried in the message's intent
			case 100:
				Log.d(TAG, "IncomingHandler");
				Intent intent = (Intent) message.obj;
				Log.d(TAG, "get Serializable");
				ArrayList<Parcelable> appsParcel = intent
						.getParcelableArrayListExtra("apps");
				// The "apps" extra must hold ComponentName objects, because each element is cast
				// without a check.
				ArrayList<ComponentName> apps = new ArrayList<ComponentName>();
				for (Parcelable p : appsParcel)
					apps.add((ComponentName) p);

				// This is set before the loop so that sendMessageToClient can reach the sender. If
				// the message had no replyTo, each report is skipped and only a log line is
				// written.
				clientMessenger = message.replyTo;
				uninstallApps(apps);
				break;

			default:
				super.handleMessage(message);
			}
		}
	}

	private void uninstallApps(ArrayList<ComponentName> apps) {
		Log.d(TAG, "uninstallApps");
		PackageManager pm = getPackageManager();
		int count = 0;
		for (ComponentName app : apps) {
			try {
				ApplicationInfo appInfo = pm.getApplicationInfo(
						app.getPackageName(),
						PackageManager.GET_UNINSTALLED_PACKAGES);
				if (appInfo != null)
					Log.d(TAG, "appInfo != null");
				// report progress to the client
				sendMessageToClient(200, count);
				// count only goes up after a successful lookup, so each report carries the number
				// of packages found before it. With three packages found, the client receives 0, 1
				// and 2. A package that throws NameNotFoundException sends nothing and leaves
				// count unchanged.
				++count;
			} catch (PackageManager.NameNotFoundException nnfe) {
				Log.e(TAG, "uninstallApps NameNotFoundException:"+nnfe);
			} catch (Exception e){
				Log.e(TAG, "uninstallApps Exception:"+e);
			}
		}
	}

	private void sendMessageToClient(int what, int count) {
		if (clientMessenger == null) {
			Log.d(TAG, "No client to send.");
			return;
		}

		try {
			Log.d(TAG, "send msg.");
			// The count goes in arg1 and arg2 is 0; uninstallApps always passes 200 as what.
			clientMessenger.send(Message.obtain(null, what, count, 0));	
		} catch (RemoteException e) {
			Log.e(TAG, "RemoteException: " + e);
		}
	}
}
