package com.teltario.launcher3;

import android.content.Context;
import android.util.DisplayMetrics;

import com.teltario.launcher3.folder.moreApp.RecommendAppWallpaperManager;

/**
 * Process-wide launcher state: the device profile, the icon cache and the application context.
 * init must run before getInstance.
 */
public class LauncherAppState {
    private static final int LONG_PRESS_TIMEOUT = 300;

    private static LauncherAppState sInstance;

    private final Context context;
    private final DynamicGrid dynamicGrid;
    private final IconCache iconCache;

    private LauncherAppState(Context context) {
        this.context = context;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        dynamicGrid = new DynamicGrid(context, dm.widthPixels, dm.heightPixels);
        iconCache = new IconCache(context, dynamicGrid.getDeviceProfile().iconSizePx);
    }

    /**
     * Only the first call builds the state; later calls keep it.
     */
    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherAppState(context.getApplicationContext());
        }
    }

    public static LauncherAppState getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("LauncherAppState.init must run first");
        }
        return sInstance;
    }

    public Context getContext() {
        return context;
    }

    public DynamicGrid getDynamicGrid() {
        return dynamicGrid;
    }

    public IconCache getIconCache() {
        return iconCache;
    }

    /** Folders are capped by their grid. */
    public static boolean isUnlimitedFolder() {
        return false;
    }

    public int getLongPressTimeout() {
        return LONG_PRESS_TIMEOUT;
    }

    /**
     * Rebuilds the blurred wallpaper copy behind the recommended apps, once its manager exists.
     */
    public void reloadWallpaper() {
        RecommendAppWallpaperManager.getOrCreate(context,
                dynamicGrid.getDeviceProfile().availableWidthPx,
                dynamicGrid.getDeviceProfile().availableHeightPx).updateBackground();
    }
}
