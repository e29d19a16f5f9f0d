package com.teltario.zenlife.appwidget;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.teltario.zenlife.ZLActivityManager;

/**
 * Base of the widget services. Each start carries the widget ids it is for: a widget update
 * action rebuilds the widgets, the refresh actions redraw them (refresh.data also reloads their
 * data), and any other action goes to handleIntent.
 */
public abstract class BaseControllService extends IntentService {

	protected AppWidgetManager appWidgetManager;
	protected int[] appWidgetIds;

	public BaseControllService(String name) {
		super(name);
	}

	protected abstract Class<?> getProviderClass();

	protected abstract void updateWidgets();

	protected void refreshWidgets(boolean refreshData) {
	}

	/**
	 * Returns whether the action was handled here.
	 */
	protected boolean handleIntent(Intent intent) {
		return false;
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		appWidgetManager = AppWidgetManager.getInstance(getApplicationContext());
		appWidgetIds = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
		if (appWidgetIds == null) {
			appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(this, getProviderClass()));
		}

		String action = intent.getAction();
		if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
			updateWidgets();
		} else if (AppWidgetConstants.ACTION_REFRESH_DATA.equals(action)) {
			refreshWidgets(true);
		} else if (AppWidgetConstants.ACTION_REFRESH_WIDGET.equals(action)) {
			refreshWidgets(false);
		} else {
			handleIntent(intent);
		}
	}

	/**
	 * A tap that opens IntentActivity with the given action for this widget. The widget id is the
	 * request code, so each widget keeps its own extras.
	 */
	protected PendingIntent getClickPendingIntent(int appWidgetId, String action) {
		Intent intent = ZLActivityManager.getAgentIntent(this, action);
		intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
		return PendingIntent.getActivity(this, appWidgetId, intent, 0);
	}
}
