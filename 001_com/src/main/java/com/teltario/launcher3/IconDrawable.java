package com.teltario.launcher3;

import android.graphics.Bitmap;

/**
 * An icon bitmap drawable with its bounds already set to the bitmap size, ready for
 * TextView.setCompoundDrawables.
 */
public class IconDrawable extends FastBitmapDrawable {

    public IconDrawable(Bitmap b) {
        super(b);
        setBounds(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
    }
}
