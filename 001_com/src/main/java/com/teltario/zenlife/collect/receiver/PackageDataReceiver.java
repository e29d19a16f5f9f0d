package com.teltario.zenlife.collect.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.teltario.zenlife.collect.item.AppLog;
import com.teltario.zenlife.collect.item.FileLogger;
import com.teltario.zenlife.collect.item.SendDataTimer;

/**
 * Handles package install, package removal and connectivity broadcasts. Install and removal are
 * written to file on a new thread; a connectivity change starts the send timer at once. Other
 * actions are ignored.
 */
public class PackageDataReceiver extends BroadcastReceiver {
    private void processConnectivityChange(Context context){
        AppLog.logErrorTagged("processDataLink","START");
        SendDataTimer.startTimerImm(context);
    }

    private void processPackageAdded(final Context context,final Intent intent){
        // Package broadcasts carry a data URI of the form "package:<name>", so the scheme-specific
        // part is the package name. A missing URI throws here, and onReceive catches it.
        final String packageName = intent.getData().getSchemeSpecificPart();
        AppLog.logDebugTagged("PackageDataReceiver", "processPackageAdd>>" + packageName);

        // The file write runs off the main thread so onReceive returns quickly.
        new Thread(new Runnable(){
            @Override
            public void run() {
                AppLog.logDebugTagged("writePackageAddThread", "processPackageAdd>>" + packageName);
                FileLogger.writePackageAdd(context, packageName);
            }
        },"writePackageAddThread").start();
    }

    private void processPackageRemoved(final Context context,final Intent intent){
        final String packageName = intent.getData().getSchemeSpecificPart();
        AppLog.logDebugTagged("PackageDataReceiver", "processPackageAdd>>" + packageName);

        new Thread(new Runnable(){
            @Override
            public void run() {
                AppLog.logDebugTagged("writePackageRemovedThread", "processPackageRemoved>>" + packageName);
                FileLogger.writePackageRemove(context, packageName);
            }
        },"writePackageRemovedThread").start();
    }
    private void processReceive(Context context, Intent intent) {
        AppLog.logDebugTagged("PackageDataReceiver", "processReceive>>" + intent.getAction());
        // A null action throws NullPointerException here, which onReceive catches and logs.
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            processPackageAdded(context,intent);
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            processPackageRemoved(context,intent);
        } else if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            processConnectivityChange(context);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        AppLog.logDebugTagged("PackageDataReceiver", "onReceive>>" + intent);
        // Every exception is logged and dropped, so one bad broadcast cannot crash the receiver.
        try {
            processReceive(context, intent);
        } catch (Exception e) {
            AppLog.logErrorTagged("PackageDataReceiver", "Exception>>" + e);
        }
    }
}
