/*
 * Provider for the location widget; getServiceClass names ZLLocService as its service, and the
 * options-changed, enabled and disabled callbacks do nothing.
 */
package com.teltario.zenlife.appwidget;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Bundle;

public class ZLLocProvider extends BaseProvider {

    @Override
    protected Class getServiceClass() {
        return this.serviceClass;
    }

    private Class serviceClass = ZLLocService.class;

    @Override
    public void onAppWidgetOptionsChanged(Context context,
            AppWidgetManager appWidgetManager, int appWidgetId,
            Bundle newOptions) {
    }

    @Override
    public void onEnabled(Context context) {
    }

    @Override
    public void onDisabled(Context context) {
    }
}
