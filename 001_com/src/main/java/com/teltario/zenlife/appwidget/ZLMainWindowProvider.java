/*
 * Provider for the main window widget; getServiceClass names ZLMainWindowService, and the enabled
 * and disabled callbacks only write debug log lines.
 */
package com.teltario.zenlife.appwidget;

import android.content.Context;
import android.util.Log;

public class ZLMainWindowProvider extends BaseProvider {

    @Override
    protected Class getServiceClass() {
        return this.serviceClass;
    }

    private Class serviceClass = ZLMainWindowService.class;

    @Override
    public void onEnabled(Context context) {
        Log.d("ZLMainWindowProvider", "ZLMainWindow onEnabled");
    }

    @Override
    public void onDisabled(Context context) {
        Log.d("ZLMainWindowProvider", "ZLMainWindow onDisabled");
    }
}
