package com.teltario.launcher3;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * Sizes of the home screen for one display: a 4x5 grid of cells, the icon size and the folder
 * cells, all in pixels. x and y are the display size in dp.
 */
public class DeviceProfile {
    private static final float ICON_SIZE_DP = 56;
    private static final float ICON_TEXT_SP = 13;

    public float numColumns = 4;
    public float numRows = 5;

    public float x;
    public float y;

    public boolean isLandscape;

    public int availableWidthPx;
    public int availableHeightPx;

    public int iconSizePx;
    public int iconSize;
    public int iconPadding;
    public int iconDrawablePaddingPx;
    public int iconHeight;

    public int cellWidth;
    public int cellHeight;
    public int folderCellWidthPx;
    public int folderCellHeightPx;

    public float tabTextSize;
    public float selectedTabTextSize;

    public DeviceProfile(Context context, int widthPx, int heightPx) {
        Resources res = context.getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        x = widthPx / dm.density;
        y = heightPx / dm.density;
        isLandscape = widthPx > heightPx;
        availableWidthPx = widthPx;
        availableHeightPx = heightPx;

        iconSizePx = dpToPx(ICON_SIZE_DP, dm);
        iconSize = iconSizePx;
        iconPadding = dpToPx(4, dm);
        iconDrawablePaddingPx = iconPadding;
        int textHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, ICON_TEXT_SP, dm) * 2;
        iconHeight = iconSizePx + iconDrawablePaddingPx + textHeight;

        Rect padding = getWorkspacePadding(isLandscape ? 0 : 1);
        cellWidth = (availableWidthPx - padding.left - padding.right) / (int) numColumns;
        cellHeight = Math.max(iconHeight, (availableHeightPx - padding.top - padding.bottom) / (int) numRows);
        folderCellWidthPx = cellWidth;
        folderCellHeightPx = iconHeight + dpToPx(8, dm);

        tabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, dm);
        selectedTabTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, dm);
    }

    private static int dpToPx(float dp, DisplayMetrics dm) {
        return DensityUtils.dpToPx(dp, dm);
    }

    /**
     * Room kept free around the workspace grid: the status bar above and the transit strip
     * below in portrait (orientation 1), the sides in landscape (orientation 0).
     */
    public Rect getWorkspacePadding(int orientation) {
        int edge = (int) (availableWidthPx * 0.02f);
        if (orientation == 0) {
            return new Rect(edge * 2, edge, edge * 2, edge);
        }
        return new Rect(edge, edge * 3, edge, edge * 6);
    }

    private static int systemDimen(String name) {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static boolean hasNavigationBar() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && res.getBoolean(id);
    }

    public static int getNavigationBarHeight() {
        return systemDimen("navigation_bar_height");
    }

    /** Bottom-docked strips move up above a navigation bar. */
    public static boolean needsBottomMargin() {
        return hasNavigationBar();
    }
}
