/*
 * On any broadcast, initializes LauncherAppState with the application context, then asks the
 * shared instance to reload the wallpaper.
 */
package com.teltario.launcher3;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class WallpaperChangedReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent data) {
        LauncherAppState.init(context.getApplicationContext());
        final LauncherAppState app = LauncherAppState.getInstance();
        app.reloadWallpaper();
    }
}
