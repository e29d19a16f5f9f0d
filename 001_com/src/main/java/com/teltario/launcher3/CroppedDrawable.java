/*
 * Wraps a drawable and trims chosen sides of its padding. The child is drawn with its bounds
 * pushed outward by that side's padding, and the wrapper then reports zero padding on the cropped
 * sides, so content lines up with the wrapper's edge. Drawing, opacity, alpha and color filter go
 * straight to the child.
 */
package com.teltario.launcher3;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A Drawable decorator that crops its target
 */
public class CroppedDrawable extends Drawable {

    private final Drawable child;
    private final Rect cropInsets;
    private final Rect padding;

    /**
     * Constructor
     *
     * @param child The base child drawable
     */
    CroppedDrawable(Drawable child, boolean cropLeft, boolean cropTop, boolean cropRight, boolean cropBottom) {
        this.child = child;
        this.cropInsets = new Rect();
        this.padding = new Rect();
        // The child's padding is read once, here; later padding changes on the child are not
        // picked up.
        child.getPadding(padding);
        if (cropLeft) {
            // Left and top insets are negated, while right and bottom stay positive, so adding
            // them in onBoundsChange moves every cropped edge outward. For example, 10px of left
            // padding with a bounds left of 50 puts the child's left edge at 40.
            cropInsets.left = -padding.left;
            padding.left = 0;
        }
        if (cropTop) {
            cropInsets.top = -padding.top;
            padding.top = 0;
        }
        if (cropRight) {
            cropInsets.right = padding.right;
            padding.right = 0;
        }
        if (cropBottom) {
            cropInsets.bottom = padding.bottom;
            padding.bottom = 0;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        child.setBounds(
                bounds.left + cropInsets.left,
                bounds.top + cropInsets.top,
                bounds.right + cropInsets.right,
                bounds.bottom + cropInsets.bottom);
    }

    @Override
    public boolean getPadding(Rect padding) {
        padding.set(this.padding);
        // Returns true only when some side still has non-zero padding.
        return (padding.left | padding.top | padding.right | padding.bottom) != 0;
    }

    @Override
    public void draw(Canvas canvas) {
        child.draw(canvas);
    }

    @Override
    public int getOpacity() {
        return child.getOpacity();
    }

    @Override
    public void setAlpha(int alpha) {
        child.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        child.setColorFilter(cf);
    }
}
