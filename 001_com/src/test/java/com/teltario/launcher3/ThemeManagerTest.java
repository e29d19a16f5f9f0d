package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.teltario.launcher3.theme.AsusThemeSettingBroadcastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.util.List;

/**
 * Themes come as zip files: the bundled default is copied out on first use, and a theme named by
 * the settings broadcast is installed as the current one.
 */
@RunWith(RobolectricTestRunner.class)
public class ThemeManagerTest {

    @Test
    public void defaultThemeIsCopiedOutAndAnInstalledThemeBecomesCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeManager tm = ThemeManager.getInstance();
        tm.init(app, 720, 1280);
        String path = tm.getCurrentThemePath();
        assertTrue(path.endsWith(ThemeManager.DEFAULT_THEME_FILE));
        assertTrue(new File(path).length() > 0);
        assertNotNull(tm.getFolderIcon());

        new AsusThemeSettingBroadcastReceiver().onReceive(app,
                new Intent("com.teltario.launcher3.action.SET_THEME").putExtra("themeDir", path));
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        Intent refresh = sent.get(sent.size() - 1);
        assertEquals("com.teltario.launcher3.action.REFRESH_THEME", refresh.getAction());
        assertEquals(path, refresh.getStringExtra("themeDir"));

        tm.installTheme(refresh.getStringExtra("themeDir"), null);
        File current = new File(app.getFilesDir(), ThemeManager.CURRENT_THEME_FILE);
        for (int i = 0; i < 100 && !current.getAbsolutePath().equals(tm.getCurrentThemePath()); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(current.getAbsolutePath(), tm.getCurrentThemePath());
        assertEquals(new File(path).length(), current.length());
    }
}
