package com.teltario.launcher3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;

/**
 * Backup keeps the current theme and wallpaper in a folder; restore selects the desktop apps of
 * a saved layout that are missing and installed since, and marks the rest as pending.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherBackupHelperTest {

    @Test
    public void backsUpThemeAndWallpaperAndSelectsAppsToRestore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ThemeManager.getInstance().init(app, 1080, 1920);
        LauncherBackupHelper helper = LauncherBackupHelper.getInstance();
        File dir = new File(app.getFilesDir(), "backup");

        helper.saveWallpaper(app, dir.getPath());
        String wallpaper = helper.readProperty(dir + "/" + LauncherBackupHelper.PROPERTIES_FILE,
                LauncherBackupHelper.PROPERTY_WALLPAPER);
        assertTrue(new File(dir, wallpaper).length() > 0);
        helper.saveWallpaper(app, dir.getPath());
        assertEquals(wallpaper, helper.readProperty(dir + "/" + LauncherBackupHelper.PROPERTIES_FILE,
                LauncherBackupHelper.PROPERTY_WALLPAPER));

        File theme = new File(dir, "theme.zip");
        assertTrue(helper.backupTheme(app, theme.getPath()));
        assertEquals(new File(ThemeManager.getInstance().getCurrentThemePath()).length(), theme.length());

        File workspace = new File(dir, LauncherBackupHelper.WORKSPACE_FILE);
        FileWriter w = new FileWriter(workspace);
        w.write("<favorites xmlns:launcher=\"http://schemas.android.com/apk/res-auto/com.teltario.launcher3\">"
                + "<favorite launcher:packageName=\"com.example.gone\" launcher:container=\"-100\" />"
                + "<favorite launcher:packageName=\"com.example.back\" launcher:container=\"-101\" />"
                + "<favorite launcher:packageName=\"com.example.infolder\" launcher:container=\"7\" />"
                + "</favorites>");
        w.close();
        assertEquals(2, helper.readAppsFromWorkspace(app, workspace.getPath()).size());

        ArrayList<String> installedSince = new ArrayList<String>();
        installedSince.add("com.example.back");
        helper.selectRestorableApps(app, true, installedSince, workspace.getPath());
        assertTrue(helper.isAppSelected(app, "com.example.back"));
        assertTrue(!helper.isAppSelected(app, "com.example.gone"));
        assertTrue(helper.isPendingRestore(app, "com.example.back"));

        PackageInfo back = new PackageInfo();
        back.packageName = "com.example.back";
        back.applicationInfo = new ApplicationInfo();
        back.applicationInfo.packageName = back.packageName;
        Shadows.shadowOf(app.getPackageManager()).installPackage(back);
        assertTrue(!helper.isPendingRestore(app, "com.example.back"));
    }
}
