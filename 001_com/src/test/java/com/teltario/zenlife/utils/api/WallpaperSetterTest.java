package com.teltario.zenlife.utils.api;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** Wallpapers: a downloaded picture becomes the wallpaper, scaled to the screen's height. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperSetterTest {

    private static int wallpaperHeight(Application app) {
        return ((BitmapDrawable) WallpaperManager.getInstance(app).getDrawable()).getBitmap().getHeight();
    }

    @Test
    public void aDownloadedPictureIsSetAtTheScreensHeight() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Bitmap picture = Bitmap.createBitmap(54, 96, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.BLUE);
        File file = new File(app.getFilesDir(), "wallpaper.png");
        FileOutputStream out = new FileOutputStream(file);
        picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();

        // A picture of the screen's height is set as it is.
        WallpaperSetter.setWallpaper(app, WallpaperSetter.TYPE_PATH, file.getAbsolutePath(), 96);
        assertEquals(96, wallpaperHeight(app));

        // Another height is scaled on a thread of its own, keeping the picture's proportions.
        WallpaperSetter.setWallpaper(app, WallpaperSetter.TYPE_PATH, file.getAbsolutePath(), 192);
        long end = System.currentTimeMillis() + 10000;
        while (wallpaperHeight(app) != 192 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Bitmap set = ((BitmapDrawable) WallpaperManager.getInstance(app).getDrawable()).getBitmap();
        assertEquals(192, set.getHeight());
        assertEquals(108, set.getWidth());
    }
}
