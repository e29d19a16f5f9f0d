package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import com.teltario.launcher3.theme.AsusThemeActivity;
import com.teltario.launcher3.theme.AsusThemeSettingBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;

/**
 * The theme panel lists the bundled themes and wallpapers in two tabs; a theme chosen through
 * the settings broadcast is installed, the panel closes and the launcher lays its icons out again.
 */
@RunWith(RobolectricTestRunner.class)
public class AsusThemeActivityTest {

    @Test
    public void listsThemesAndWallpapersAndInstallsTheChosenTheme() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        View icon = launcher.getWorkspace().getScreen(0).getChildAt(0, 0);
        AsusThemeActivity panel = Robolectric.buildActivity(AsusThemeActivity.class).setup().get();
        assertEquals(2, ((LinearLayout) panel.findViewById(R.id.tabLinearLayout)).getChildCount());
        assertTrue(((LinearLayout) panel.findViewById(R.id.master_wallpaper_list)).getChildCount() >= 3);
        assertTrue(((LinearLayout) panel.findViewById(R.id.build_in_wallpaper_list)).getChildCount() >= 1);

        File theme0 = new File(app.getFilesDir(), "default_theme_0.zip");
        for (int i = 0; i < 100 && !theme0.exists(); i++) {
            Thread.sleep(20);
        }
        app.sendBroadcast(new Intent("com.teltario.launcher3.action.SET_THEME")
                .putExtra("themeDir", theme0.getAbsolutePath()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(panel.isFinishing());
        // Installed off the main thread; once done the launcher is told and lays its icons out again.
        for (int i = 0; i < 100 && icon == launcher.getWorkspace().getScreen(0).getChildAt(0, 0); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(icon, launcher.getWorkspace().getScreen(0).getChildAt(0, 0));
        assertEquals(new File(app.getFilesDir(), ThemeManager.CURRENT_THEME_FILE).getAbsolutePath(),
                ThemeManager.getInstance().getCurrentThemePath());
    }

    /** The theme relay and the panel's refresh receiver take the theme broadcasts from this app alone. */
    @Test
    public void themeBroadcastsAreForThisAppOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertFalse(app.getPackageManager().getReceiverInfo(
                new ComponentName(app, AsusThemeSettingBroadcastReceiver.class), 0).exported);
        Robolectric.buildActivity(AsusThemeActivity.class).setup();
        int refreshReceivers = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction("com.teltario.launcher3.action.REFRESH_THEME")) {
                assertEquals(Context.RECEIVER_NOT_EXPORTED, w.flags & Context.RECEIVER_NOT_EXPORTED);
                refreshReceivers++;
            }
        }
        assertEquals(1, refreshReceivers);
    }
}
