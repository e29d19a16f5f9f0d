package com.teltario.launcher3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.teltario.launcher3.view.CustomTextView;

/**
 * An app icon: the item's bitmap above its title, tagged with the item.
 */
public class BubbleTextView extends CustomTextView {
    private boolean itemIsInFolder;

    public BubbleTextView(Context context) {
        super(context);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BubbleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Shows the item's icon at the launcher's icon size and its title. setDefaultPadding adds the
     * grid's icon padding between the two.
     */
    public void applyFromShortcutInfo(ShortcutInfo info, IconCache iconCache, boolean setDefaultPadding) {
        Bitmap b = info.getIcon(iconCache);
        DeviceProfile grid = LauncherAppState.getInstance().getDynamicGrid().getDeviceProfile();
        Drawable icon = new FastBitmapDrawable(b);
        icon.setBounds(0, 0, grid.iconSizePx, grid.iconSizePx);
        setCompoundDrawables(null, icon, null, null);
        if (setDefaultPadding) {
            setCompoundDrawablePadding(grid.iconDrawablePaddingPx);
        }
        setText(info.title);
        setTag(info);
    }

    public void setItemIsInFolder(boolean inFolder) {
        itemIsInFolder = inFolder;
    }

    /**
     * Turns the shown icon gray, as items waiting in the transit strip are drawn.
     */
    public void applyGrayColors() {
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(0);
        for (Drawable d : getCompoundDrawables()) {
            if (d != null) {
                d.mutate().setColorFilter(new ColorMatrixColorFilter(cm));
            }
        }
    }
}
