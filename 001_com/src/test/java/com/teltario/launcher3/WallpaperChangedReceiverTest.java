package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;

import com.teltario.launcher3.folder.moreApp.RecommendAppWallpaperManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A wallpaper change rebuilds the blurred copy shown behind the recommended apps.
 */
@RunWith(RobolectricTestRunner.class)
public class WallpaperChangedReceiverTest {

    @Test
    public void wallpaperChangeRebuildsTheBlurredBackground() {
        Application app = RuntimeEnvironment.getApplication();
        new WallpaperChangedReceiver().onReceive(app, new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Bitmap background = RecommendAppWallpaperManager.getInstance().getBackground();
        assertNotNull(background);
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        assertEquals(grid.availableWidthPx / 8 * 7, background.getWidth());
    }
}
