package com.teltario.gallery3d.texture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.graphics.Bitmap;

import junit.framework.AssertionFailedError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextureChecksTest {

    @Test
    public void texturesRefuseBadInputAndPadToPowersOfTwo() {
        GLPaint paint = new GLPaint();
        paint.setLineWidth(0f);
        try {
            paint.setLineWidth(-1f);
            fail("negative line width accepted");
        } catch (AssertionFailedError expected) {
        }
        assertEquals(0f, paint.getLineWidth(), 0f);

        Bitmap recycled = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        recycled.recycle();
        for (Bitmap bad : new Bitmap[] {null, recycled}) {
            try {
                new BitmapTexture(bad);
                fail("bitmap texture made from " + bad);
            } catch (AssertionFailedError expected) {
            }
        }

        RawTexture raw = new RawTexture(100, 60, true);
        assertEquals(128, raw.getPaddedWidth());
        assertEquals(64, raw.getPaddedHeight());
        assertEquals(100, raw.getWidth());
    }
}
