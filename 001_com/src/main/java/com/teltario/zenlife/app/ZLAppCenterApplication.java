/*
 * Initialises the shared controller first, then the app-centre database, when the process starts.
 */
package com.teltario.zenlife.app;

import android.app.Application;

import com.teltario.zenlife.ZLController;

public class ZLAppCenterApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ZLController.init(this);
        AppCenterFacade.openAppCenter(this);
    }
}
