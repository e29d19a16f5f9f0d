/*
 * Refreshes the widget's weather alert info when one of the three weather alarm broadcasts
 * arrives, but only after the user has agreed to the prompt. Every accepted broadcast first takes
 * the shared wake lock for two seconds.
 */
package com.teltario.zenlife.appwidget.data;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.teltario.zenlife.ZLController;
import com.teltario.zenlife.appwidget.AppWidgetHelper;

public class AlarmUpdateBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if(!ZLController.isAgreedPrompt()) {
			return ;
		}
		String action = intent.getAction();
		// The timed acquire lets the lock go by itself after 2000 ms, so no release call follows.
		ZLController.getWakeLock().acquire(2000);

		// Weather alarms for the widget: AM, PM and retry after a failure
		if ("com.teltario.zenlife.appwidget.weather_alarm_am".equals(action) ||
			"com.teltario.zenlife.appwidget.weather_alarm_pm".equals(action) ||
			"com.teltario.zenlife.appwidget.weather_alarm_fail_retry".equals(action)) {
			AppWidgetHelper.updateWeatherAlertInfo(context, action);
		}
	}

}
