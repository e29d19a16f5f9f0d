package com.teltario.launcher3;

import android.content.ContentValues;
import android.content.Context;

/**
 * One row of the launcher's favorites table: an app, a shortcut, a folder or a cloud app, with
 * the container and cell that hold it.
 */
public class ItemInfo {

    public static final int NO_ID = -1;

    /** Row id in the favorites table, or NO_ID until the item is stored. */
    public long id = NO_ID;

    /** 0 app, 1 shortcut, 2 folder, 4 widget, 18 cloud app. */
    public int itemType;

    /** -100 desktop, -101 hotseat, or the id of the folder that holds the item. */
    public long container = NO_ID;

    public long screenId = -1;

    public int cellX = -1;
    public int cellY = -1;
    public int spanX = 1;
    public int spanY = 1;

    public CharSequence title;

    /**
     * Writes the fields every item shares. Subclasses add their own columns.
     */
    public void onAddToDatabase(Context context, ContentValues values) {
        values.put(LauncherProvider.ITEM_TYPE, itemType);
        values.put(LauncherProvider.CONTAINER, container);
        values.put(LauncherProvider.SCREEN, screenId);
        values.put(LauncherProvider.CELLX, cellX);
        values.put(LauncherProvider.CELLY, cellY);
        values.put(LauncherProvider.SPANX, spanX);
        values.put(LauncherProvider.SPANY, spanY);
        values.put(LauncherProvider.TITLE, title == null ? null : title.toString());
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(id=" + id + " type=" + itemType + " container=" + container
                + " screen=" + screenId + " cell(" + cellX + "," + cellY + ") title=" + title + ")";
    }
}
