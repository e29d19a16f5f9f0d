/*
 * Holds the line width and colour passed to drawRect and drawLine. Defaults are width 1 and colour
 * 0, and setLineWidth asserts the width is not negative.
 */
package com.teltario.gallery3d.texture;

import junit.framework.Assert;

public class GLPaint {
    private float mLineWidth = 1f;
    private int mColor = 0;

    public void setColor(int color) {
        mColor = color;
    }

    public int getColor() {
        return mColor;
    }

    public void setLineWidth(float lineWidth) {

        Assert.assertTrue(lineWidth >= 0);
        mLineWidth = lineWidth;
    }

    public float getLineWidth() {

        return mLineWidth;
    }
}
