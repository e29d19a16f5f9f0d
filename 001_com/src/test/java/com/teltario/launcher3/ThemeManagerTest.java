package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;

/**
 * Themes come as zip files: the bundled default is copied out on first use, and an installed
 * theme is copied in as the current one.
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

        tm.installTheme(path, null);
        File current = new File(app.getFilesDir(), ThemeManager.CURRENT_THEME_FILE);
        for (int i = 0; i < 100 && !current.getAbsolutePath().equals(tm.getCurrentThemePath()); i++) {
            Thread.sleep(20);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(current.getAbsolutePath(), tm.getCurrentThemePath());
        assertEquals(new File(path).length(), current.length());
    }
}
