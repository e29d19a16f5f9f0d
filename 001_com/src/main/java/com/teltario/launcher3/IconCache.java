package com.teltario.launcher3;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.HashMap;

/**
 * App icons by component, scaled to the launcher's icon size and themed by the current theme.
 */
public class IconCache {
    private final Context context;
    private final int iconSize;
    private final HashMap<ComponentName, Bitmap> cache = new HashMap<ComponentName, Bitmap>();
    private Bitmap defaultIcon;

    public IconCache(Context context, int iconSize) {
        this.context = context;
        this.iconSize = iconSize;
    }

    public synchronized Bitmap getIcon(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            return getDefaultIcon();
        }
        Bitmap icon = cache.get(component);
        if (icon == null) {
            PackageManager pm = context.getPackageManager();
            ResolveInfo ri = pm.resolveActivity(intent, 0);
            if (ri == null) {
                return getDefaultIcon();
            }
            Drawable d = ri.loadIcon(pm);
            Bitmap raw = BitmapUtils.drawableToBitmap(d, iconSize, iconSize);
            icon = ThemeManager.getInstance().getThemedAppIcon(raw, component.getPackageName(),
                    component.getClassName());
            cache.put(component, icon);
        }
        return icon;
    }

    /** Drops every cached icon, so the next look-up applies the current theme. */
    public synchronized void flush() {
        cache.clear();
    }

    public synchronized Bitmap getDefaultIcon() {
        if (defaultIcon == null) {
            defaultIcon = Bitmap.createBitmap(iconSize, iconSize, Bitmap.Config.ARGB_8888);
            defaultIcon.eraseColor(Color.GRAY);
        }
        return defaultIcon;
    }
}
