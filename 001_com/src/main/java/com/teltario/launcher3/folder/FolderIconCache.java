/*
 * Loads one bitmap from the app's assets, scales it to the launcher icon size and keeps it in a
 * static field for reuse. init must run first to supply the context and the icon size.
 */
package com.teltario.launcher3.folder;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.teltario.launcher3.LauncherAppState;

import java.io.IOException;
import java.io.InputStream;

public class FolderIconCache {

    private static Bitmap cachedBitmap = null;

    private static int iconSize;
    private static Context appContext;

    /**
     * Once a bitmap is cached and not recycled, it is returned whatever imgPath is passed, because
     * only one bitmap is held.
     */
    public static Bitmap loadIcon(String imgPath) {
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            return cachedBitmap;
        }
        AssetManager assetManager = appContext.getResources().getAssets();
        InputStream is = null;
        // On an IOException nothing is assigned, so the previous field value is returned, which is
        // null on a first load.
        try {
            is = assetManager.open(imgPath);
            Bitmap bmp = BitmapFactory.decodeStream(is);
            // Scales to a square of iconSize pixels per side and recycles the decoded original; a
            // bitmap that already matches is kept as it is.
            if (bmp.getWidth() != iconSize || bmp.getHeight() != iconSize) {
                cachedBitmap = Bitmap.createScaledBitmap(bmp, iconSize, iconSize, true);
                bmp.recycle();
            } else {
                cachedBitmap = bmp;
            }
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                }
            }
        }
        return cachedBitmap;
    }

    public static void init(Context context) {
        appContext = context;
        LauncherAppState app = LauncherAppState.getInstance();
        // The icon size in pixels comes from the device profile, so the grid must be ready when
        // init runs.
        iconSize = app.getDynamicGrid().getDeviceProfile().iconSizePx;
    }
}
