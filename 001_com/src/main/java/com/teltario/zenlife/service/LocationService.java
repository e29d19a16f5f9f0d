/*
 * Runs one location fix for the widgets and then stops itself. When the prompt is agreed and a
 * network is available, a start command starts LocationManager2, registers the listener and arms a
 * 10-second timeout. The first location, error or timeout ends the run through stopLocating. A
 * location or a timeout reports through AppWidgetHelper.broadcastLocationResult, while an error
 * stops with no result broadcast.
 */
package com.teltario.zenlife.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetHelper;

import will.utils.NetworkUtils2;
import will.utils.location.LocationManager2;
import will.utils.location.MyLocation;
import will.utils.location.MyLocationListener;

public class LocationService extends Service {
    /**
     * Created on the thread that builds the service, which is where timeoutTask then runs.
     */
    private Handler handler = new Handler();

    public LocationService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private MyLocationListener locationListener = new MyLocationListener() {
        @Override
        public void onLocationChanged(MyLocation location) {
            AppWidgetHelper.broadcastLocationResult(LocationService.this, true);
            //Notify that the location was refreshed.
            Intent intent = new Intent("com.teltario.zenlife.action.locrefresh");
            // A separate refresh broadcast follows the success result.
            sendBroadcast(intent);
            stopLocating();
        }

        @Override
        public void onError(int code, String msg) {
            stopLocating();
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (ZLController.isAgreedPrompt() && NetworkUtils2.isNetworkAvailable(ZLController.appContext)) {
            LocationManager2.getInstance().start();
            // Removing before adding keeps the listener registered only once when the service is
            // started again during a run.
            LocationManager2.getInstance().removeListener(locationListener);
            LocationManager2.getInstance().addListener(locationListener);
            handler.removeCallbacks(timeoutTask);
            // Restarts the 10000 ms timeout, so a repeated start gives the new run the full 10
            // seconds.
            handler.postDelayed(timeoutTask, 10000);
        }else{
            AppWidgetHelper.broadcastLocationResult(LocationService.this, false);
            stopLocating();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void stopLocating() {
        // Any exception is dropped, and the steps after the one that failed are skipped.
        try {
            LocationManager2.getInstance().removeListener(locationListener);
            LocationManager2.getInstance().stop();
            handler.removeCallbacks(timeoutTask);
            stopSelf();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLocating();
    }

    private Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            AppWidgetHelper.broadcastLocationResult(LocationService.this, false);
            stopLocating();
        }
    };
}
