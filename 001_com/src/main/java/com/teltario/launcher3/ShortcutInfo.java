package com.teltario.launcher3;

import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * An app or shortcut icon: the intent it starts and the bitmap it shows.
 */
public class ShortcutInfo extends ItemInfo {

    public Intent intent;

    /** True when the icon is the item's own bitmap rather than the app's icon. */
    public boolean customIcon;

    /** Set while the item's position differs from what the database holds. */
    public boolean modified;

    protected Bitmap iconBitmap;

    public ShortcutInfo() {
        itemType = 0;
    }

    public Intent getIntent() {
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN);
        }
        return intent;
    }

    public ComponentName getTargetComponent() {
        return intent == null ? null : intent.getComponent();
    }

    /**
     * Makes the intent a launcher intent for the component.
     */
    public final void setComponent(ComponentName className, int launchFlags) {
        intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(className);
        intent.setFlags(launchFlags);
        itemType = 0;
    }

    public void setComponent(ComponentName className) {
        setComponent(className, Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    public void setIcon(Bitmap b) {
        iconBitmap = b;
    }

    /**
     * Loads the app's icon from the cache the first time.
     */
    public Bitmap getIcon(IconCache iconCache) {
        if (iconBitmap == null) {
            updateIcon(iconCache);
        }
        return iconBitmap;
    }

    public void updateIcon(IconCache iconCache) {
        iconBitmap = iconCache.getIcon(getIntent());
    }

    @Override
    public void onAddToDatabase(Context context, ContentValues values) {
        super.onAddToDatabase(context, values);
        values.put(LauncherProvider.INTENT, intent == null ? null : intent.toUri(0));
    }
}
