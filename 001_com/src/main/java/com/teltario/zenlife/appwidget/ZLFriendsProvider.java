/*
 * Friends widget provider that names ZLFriendsService as its service. Its enable, disable and
 * options-changed callbacks are empty and do not call BaseProvider's versions.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

public class ZLFriendsProvider extends BaseProvider {
	@Override
	protected Class getServiceClass() {
		return serviceClass;
	}

	private Class serviceClass = ZLFriendsService.class;
    
	@Override
	public void onEnabled(Context context) {
	}

	@Override
	public void onDisabled(Context context) {
	}

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
	}
}
