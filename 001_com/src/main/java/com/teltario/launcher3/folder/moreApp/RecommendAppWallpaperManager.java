/*
 * Builds and caches two wallpaper-derived images for one shared instance: a blurred, rounded
 * background and a darkened strip for a title bar. updateBackground reads the current wallpaper,
 * blurs a shrunk copy, scales it back to screen size and crops it, swapping the result into
 * backgroundBitmap under bitmapLock. getBackground reads that bitmap under the same lock, and
 * clear recycles it. getTitleDrawable builds its strip once, on first call, and reuses it
 * afterwards.
 */
package com.teltario.launcher3.folder.moreApp;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.teltario.launcher3.BitmapUtils;
import com.teltario.launcher3.DeviceProfile;
import com.teltario.launcher3.R;

public class RecommendAppWallpaperManager {
    /**
     * Set by the first getOrCreate call; later calls return it unchanged and ignore their context
     * and size arguments.
     */
    private static RecommendAppWallpaperManager sInstance;
    /**
     * Empty array used only as the monitor for reads, swaps and recycling of backgroundBitmap.
     */
    private byte[] bitmapLock = new byte[0];
    private Bitmap backgroundBitmap;
    /**
     * Built lazily by getTitleDrawable; clear and updateBackground leave it alone, so it keeps the
     * wallpaper from its first build.
     */
    private Bitmap titleBlurBitmap;
    private Context context;
    private int screenWidth;
    private int screenHeight;

    private RecommendAppWallpaperManager(Context context, int screenWidth, int screenHeight) {
        this.context = context;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
    }

    public static RecommendAppWallpaperManager getOrCreate(Context context, int screenWidth, int screenHeight) {
        if (sInstance == null) {
            sInstance = new RecommendAppWallpaperManager(context, screenWidth, screenHeight);
        }
        return sInstance;
    }

    /**
     * Throws instead of creating, so getOrCreate must have run first.
     */
    public static RecommendAppWallpaperManager getInstance() {
        if (sInstance == null) {
            throw new RuntimeException("RecommendAppWallpaperManager is null");
        }
        return sInstance;
    }

    private void recycleBackground() {
        synchronized (bitmapLock) {
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                backgroundBitmap.recycle();
                backgroundBitmap = null;
            }
        }
    }

    public void clear() {
        recycleBackground();
    }

    /**
     * Callers get the shared bitmap itself, which a later update or clear may recycle.
     */
    public Bitmap getBackground() {
        synchronized (bitmapLock) {
            return backgroundBitmap;
        }
    }

    public void refreshBackground() {
        updateBackground();
    }

    public void updateBackground() {
        synchronized (bitmapLock) {
            // With no wallpaper drawable, or no bitmap from it, the previous background stays in
            // place.
            Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
            if (wallpaperDrawable != null) {
                Bitmap wallpaperBitmap = BitmapUtils.drawableToBitmap(wallpaperDrawable, screenWidth, screenHeight);
                if (wallpaperBitmap != null) {
                    // Blur a downscaled copy, then scale it back up to screen size
                    Bitmap blurBitmap = BitmapUtils.scaleBitmap(wallpaperBitmap, screenWidth / 50, screenHeight / 50);
                    blurBitmap = BitmapUtils.blurBitmap(blurBitmap);
                    // The full-size copy is no longer needed once the small copy exists.
                    if (!wallpaperBitmap.isRecycled()) {
                        wallpaperBitmap.recycle();
                    }
                    // Arguments are divided before multiplying: for 1080x1920 they are 67, 384,
                    // 135*7=945 and 384*3=1152, with 40 last.
                    Bitmap wallperBg = BitmapUtils.cropRoundedBitmap(BitmapUtils.scaleBitmap(blurBitmap, screenWidth, screenHeight), screenWidth / 16, screenHeight / 5, screenWidth / 8 * 7, screenHeight / 5 * 3, 40);
                    if (!blurBitmap.isRecycled()) {
                        blurBitmap.recycle();
                    }

                    // The old bitmap is recycled only after the new one is ready, and both steps
                    // happen under the lock, so readers never get a half-built image.
                    if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                        backgroundBitmap.recycle();
                    }
                    backgroundBitmap = wallperBg;
                }
            }
        }
    }

    public Drawable getTitleDrawable() {
        if (titleBlurBitmap == null) {
            int cloudAppTitleHigh = (int) context.getResources().getDimension(R.dimen.cloudapp_title_high);
            int appTitleIndicatoHigh = 0;
            // The strip sits above the navigation bar when one is present.
            if (DeviceProfile.hasNavigationBar()) {
                appTitleIndicatoHigh = DeviceProfile.getNavigationBarHeight();
            }

            Drawable wallpaperDrawable = WallpaperManager.getInstance(context).getDrawable();
            Bitmap wallpaperBitmap = BitmapUtils.drawableToBitmap(wallpaperDrawable, screenWidth, screenHeight);
            // Cuts the bottom band: for a bitmap 1920 high, a 150 px title and a 144 px bar, the
            // band starts at y = 1920 - 150 - 144 = 1626 and is 150 high.
            Bitmap titleBmp = Bitmap.createBitmap(wallpaperBitmap, 0, wallpaperBitmap.getHeight() - cloudAppTitleHigh - appTitleIndicatoHigh, wallpaperBitmap.getWidth(), cloudAppTitleHigh);
            titleBlurBitmap = Bitmap.createBitmap(titleBmp.getWidth(), titleBmp.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(titleBlurBitmap);
            Paint paint = new Paint();
            Rect src = new Rect(0, 0, titleBmp.getWidth(), titleBmp.getHeight());
            paint.setAntiAlias(true);
            // Alpha 128 colours the black fill, and since drawBitmap uses the same paint it also
            // draws the wallpaper band at half opacity over that fill.
            paint.setColor(Color.argb(128, 0, 0, 0));
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
            canvas.drawRect(src, paint);
            canvas.drawBitmap(titleBmp, src, src, paint);

            wallpaperBitmap.recycle();
            titleBmp.recycle();
        }

        // A new drawable on each call, all sharing the one cached bitmap.
        return new BitmapDrawable(context.getResources(), titleBlurBitmap);
    }
}
