/*
 * Favorites widget provider. getServiceClass names ZLMyFavorService for BaseProvider. The three
 * lifecycle overrides have empty bodies and no super calls, so BaseProvider's own versions never
 * run.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

public class ZLMyFavorProvider extends BaseProvider	{

	private Class serviceClass = ZLMyFavorService.class;
	
	@Override
	protected Class getServiceClass() {
		return serviceClass;
	}

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager,
    		int appWidgetId, Bundle newOptions) {
    }
    
    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
