package com.teltario.launcher3;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.teltario.launcher3.folder.moreApp.RecommendAppCache;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads and writes the launcher's favorites through LauncherProvider. The first load of an empty
 * database lays out the default items: the life-services app, a folder of the bundled apps and
 * every other launchable app.
 */
public class LauncherModel {
    private static final String TAG = "LauncherModel";

    public static final int CONTAINER_DESKTOP = -100;

    static final String LIFE_SERVICES_ACTIVITY = "com.teltario.zenlife.HomeActivity";
    static final String[] BUNDLED_ACTIVITIES = {
            "com.gg.migumusic.activity.MainActivity",
            "com.example.myradioapp.activity.MainActivity",
            "com.belrozo.myreader.activity.MainActivity",
    };

    static void addItemToDatabase(Context context, ItemInfo item, long container, long screenId,
                                  int cellX, int cellY) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        ContentValues values = new ContentValues();
        item.onAddToDatabase(context, values);
        Uri result = context.getContentResolver().insert(LauncherProvider.CONTENT_URI, values);
        if (result != null) {
            item.id = Long.parseLong(result.getLastPathSegment());
        }
    }

    private static void updateItemInDatabase(Context context, ItemInfo item, boolean notify) {
        ContentValues values = new ContentValues();
        item.onAddToDatabase(context, values);
        ContentResolver cr = context.getContentResolver();
        cr.update(LauncherProvider.getContentUri(item.id), values, null, null);
        if (notify) {
            cr.notifyChange(LauncherProvider.CONTENT_URI, null);
        }
    }

    /**
     * Stores the item's new place; an item that has no row yet is added.
     */
    public static void addOrMoveItemInDatabase(Context context, ItemInfo item, long container,
                                               long screenId, int cellX, int cellY) {
        if (item.id == ItemInfo.NO_ID) {
            addItemToDatabase(context, item, container, screenId, cellX, cellY);
        } else {
            moveItemInDatabase(context, item, container, screenId, cellX, cellY);
        }
    }

    public static void moveItemInDatabase(Context context, ItemInfo item, long container,
                                          long screenId, int cellX, int cellY) {
        modifyItemInDatabase(context, item, container, screenId, cellX, cellY, false);
    }

    public static void modifyItemInDatabase(Context context, ItemInfo item, long container,
                                            long screenId, int cellX, int cellY, boolean notify) {
        item.container = container;
        item.screenId = screenId;
        item.cellX = cellX;
        item.cellY = cellY;
        if (item.id != ItemInfo.NO_ID) {
            updateItemInDatabase(context, item, notify);
        }
    }

    public static void moveItemsInDatabase(Context context, ArrayList<ItemInfo> items, long container,
                                           int screenId) {
        for (ItemInfo item : items) {
            moveItemInDatabase(context, item, container, screenId, item.cellX, item.cellY);
        }
    }

    public static void deleteItemFromDatabase(Context context, ItemInfo item) {
        if (item.id != ItemInfo.NO_ID) {
            context.getContentResolver().delete(LauncherProvider.getContentUri(item.id), null, null);
        }
    }

    public static void deleteFolderContentsFromDatabase(Context context, FolderInfo info) {
        context.getContentResolver().delete(LauncherProvider.CONTENT_URI,
                LauncherProvider.CONTAINER + "=?", new String[]{String.valueOf(info.id)});
        info.contents.clear();
    }

    /** Removes every stored item that starts an activity of the package. */
    static void deletePackageFromDatabase(Context context, String packageName) {
        context.getContentResolver().delete(LauncherProvider.CONTENT_URI, LauncherProvider.INTENT + " LIKE ?",
                new String[]{"%component=" + packageName + "/%"});
    }

    public static void deleteFolderFromDatabase(Context context, FolderInfo info) {
        deleteFolderContentsFromDatabase(context, info);
        deleteItemFromDatabase(context, info);
    }

    /**
     * Desktop items, with each folder's items put in its contents. Rows of unknown containers are
     * dropped.
     */
    public static ArrayList<ItemInfo> loadWorkspace(Context context) {
        ArrayList<ItemInfo> items = readItems(context);
        if (items.isEmpty()) {
            addDefaultItems(context);
            items = readItems(context);
        }
        HashMap<Long, FolderInfo> folders = new HashMap<Long, FolderInfo>();
        for (ItemInfo item : items) {
            if (item instanceof FolderInfo) {
                folders.put(item.id, (FolderInfo) item);
            }
        }
        ArrayList<ItemInfo> desktop = new ArrayList<ItemInfo>();
        for (ItemInfo item : items) {
            // Apps the launcher holds are not offered again as recommended or cloud apps.
            if (item instanceof ShortcutInfo && ((ShortcutInfo) item).getTargetComponent() != null) {
                RecommendAppCache.getInstance().addInfo((ShortcutInfo) item);
            }
            if (item.container == CONTAINER_DESKTOP) {
                desktop.add(item);
            } else if (folders.containsKey(item.container) && item instanceof ShortcutInfo) {
                folders.get(item.container).contents.add((ShortcutInfo) item);
            }
        }
        return desktop;
    }

    private static ArrayList<ItemInfo> readItems(Context context) {
        ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
        Cursor c = context.getContentResolver().query(LauncherProvider.CONTENT_URI, null, null, null,
                LauncherProvider._ID);
        if (c == null) {
            return items;
        }
        try {
            while (c.moveToNext()) {
                int itemType = c.getInt(c.getColumnIndexOrThrow(LauncherProvider.ITEM_TYPE));
                ItemInfo item;
                if (itemType == 2) {
                    FolderInfo folder = new FolderInfo();
                    folder.category = c.getString(c.getColumnIndexOrThrow(LauncherProvider.CATEGORY));
                    item = folder;
                } else {
                    ShortcutInfo shortcut = new ShortcutInfo();
                    String intent = c.getString(c.getColumnIndexOrThrow(LauncherProvider.INTENT));
                    try {
                        shortcut.intent = intent == null ? null : Intent.parseUri(intent, 0);
                    } catch (URISyntaxException e) {
                        Log.w(TAG, "bad intent " + intent);
                        continue;
                    }
                    item = shortcut;
                }
                item.itemType = itemType;
                item.id = c.getLong(c.getColumnIndexOrThrow(LauncherProvider._ID));
                item.title = c.getString(c.getColumnIndexOrThrow(LauncherProvider.TITLE));
                item.container = c.getLong(c.getColumnIndexOrThrow(LauncherProvider.CONTAINER));
                item.screenId = c.getLong(c.getColumnIndexOrThrow(LauncherProvider.SCREEN));
                item.cellX = c.getInt(c.getColumnIndexOrThrow(LauncherProvider.CELLX));
                item.cellY = c.getInt(c.getColumnIndexOrThrow(LauncherProvider.CELLY));
                item.spanX = c.getInt(c.getColumnIndexOrThrow(LauncherProvider.SPANX));
                item.spanY = c.getInt(c.getColumnIndexOrThrow(LauncherProvider.SPANY));
                items.add(item);
            }
        } finally {
            c.close();
        }
        return items;
    }

    static ShortcutInfo shortcutFor(PackageManager pm, ComponentName cn) {
        try {
            ActivityInfo ai = pm.getActivityInfo(cn, 0);
            ShortcutInfo info = new ShortcutInfo();
            info.setComponent(cn);
            info.title = ai.loadLabel(pm);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * The default layout, written once: the life-services app in the first cell, a folder of the
     * bundled apps next to it, then the installed apps in reading order over the pages.
     */
    static void addDefaultItems(Context context) {
        PackageManager pm = context.getPackageManager();
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        int countX = (int) grid.numColumns;
        int perScreen = countX * (int) grid.numRows;
        int pos = 0;

        ShortcutInfo life = shortcutFor(pm, new ComponentName(context, LIFE_SERVICES_ACTIVITY));
        if (life != null) {
            addItemToDatabase(context, life, CONTAINER_DESKTOP, 0, 0, 0);
            pos++;
        }

        ArrayList<ShortcutInfo> bundled = new ArrayList<ShortcutInfo>();
        for (String cls : BUNDLED_ACTIVITIES) {
            ShortcutInfo info = shortcutFor(pm, new ComponentName(context, cls));
            if (info != null) {
                bundled.add(info);
            }
        }
        if (!bundled.isEmpty()) {
            FolderInfo folder = new FolderInfo();
            folder.title = LauncherConstants.FolderCategory.DEFAULT_FOLDER_NAME;
            folder.category = LauncherConstants.FolderCategory.CATEGORY_LIFE;
            addItemToDatabase(context, folder, CONTAINER_DESKTOP, pos / perScreen,
                    (pos % perScreen) % countX, (pos % perScreen) / countX);
            pos++;
            for (int i = 0; i < bundled.size(); i++) {
                addItemToDatabase(context, bundled.get(i), folder.id, 0, i % countX, i / countX);
            }
        }

        Intent main = new Intent(Intent.ACTION_MAIN);
        main.addCategory(Intent.CATEGORY_LAUNCHER);
        List<ResolveInfo> apps = pm.queryIntentActivities(main, 0);
        for (ResolveInfo ri : apps) {
            ComponentName cn = new ComponentName(ri.activityInfo.packageName, ri.activityInfo.name);
            if (cn.getClassName().equals(Launcher.class.getName())) {
                continue;
            }
            ShortcutInfo info = new ShortcutInfo();
            info.setComponent(cn);
            info.title = ri.loadLabel(pm);
            addItemToDatabase(context, info, CONTAINER_DESKTOP, pos / perScreen,
                    (pos % perScreen) % countX, (pos % perScreen) / countX);
            pos++;
        }
    }
}
