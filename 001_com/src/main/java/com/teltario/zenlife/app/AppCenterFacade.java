/*
 * Static entry points that initialise the app-centre database with a context and clear its stored
 * data.
 */
package com.teltario.zenlife.app;

import android.content.Context;

import com.teltario.zenlife.app.database.AppCenterDb;

public class AppCenterFacade {

    public static void openAppCenter(Context context) {
        AppCenterDb.init(context);
    }

    public static void refresh() {
        AppCenterDb.clearAppCenterData();
    }
}
