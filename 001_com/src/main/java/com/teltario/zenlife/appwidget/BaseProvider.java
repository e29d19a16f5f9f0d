package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

/**
 * Base of the widget providers: updates and options changes are handed to the provider's service.
 */
public abstract class BaseProvider extends AppWidgetProvider {

	protected abstract Class getServiceClass();

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
		AppWidgetHelper.startUpdateService(context, getServiceClass(), appWidgetIds);
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
			int appWidgetId, Bundle newOptions) {
		AppWidgetHelper.startUpdateService(context, getServiceClass(), new int[] { appWidgetId });
	}
}
