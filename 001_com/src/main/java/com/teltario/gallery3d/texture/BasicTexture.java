/*
 * Base class for GL textures. It holds the GL id, the load state, the content size and padded
 * size, a border flag and the canvas the texture was loaded on. Each instance is put in a static
 * WeakHashMap, so releaseAll and invalidateAll can reach every live texture without keeping any
 * alive. Subclasses supply the GL target and the content check. Drawing delegates to
 * GLCanvas.drawTextureSized. freeResources unloads through the canvas only when both a canvas and
 * an id other than -1 are present, then always marks the texture unloaded and drops the canvas.
 */
package com.teltario.gallery3d.texture;

import android.util.Log;

import com.teltario.gallery3d.util.MathUtils;

import java.util.WeakHashMap;

public abstract class BasicTexture implements Texture {
    protected static final int INVALID_VALUE = -1;

    protected static final int STATE_UNLOADED = 0;
    protected static final int STATE_LOADED = 1;
    protected static final int INVALID_ID = -1;
    private static final String LOG_TAG = "BasicTexture";
    /**
     * -1 means no GL texture. The no-argument constructor sets 0 instead, and freeResources
     * unloads whenever the id differs from -1.
     */
    protected int mId = -1;
    protected int mState;
    protected int mWidth = -1;
    protected int mHeight = -1;
    protected GLCanvas mCanvas = null;

    private static final int MAX_TEXTURE_SIZE = 4096;

    // Padded texture size; may be larger than mWidth and mHeight.
    protected int mPaddedWidth;
    protected int mPaddedHeight;
    private boolean mHasBorder;

    /**
     * Used as a weak set with null values. Every access locks on the map itself.
     */
    private static WeakHashMap<BasicTexture, Object> sAllTextures =
            new WeakHashMap<BasicTexture, Object>();
    private static ThreadLocal sFinalizing = new ThreadLocal();

    /**
     * Registers the instance under the map lock, so all subclasses are covered by releaseAll and
     * invalidateAll.
     */
    protected BasicTexture(GLCanvas canvas, int id, int state) {
        setCanvas(canvas);
        mId = id;
        mState = state;
        synchronized (sAllTextures) {
            sAllTextures.put(this, null);
        }
    }

    protected BasicTexture() {
        this(null, 0, STATE_UNLOADED);
    }

    protected abstract int getTarget();

    protected void setCanvas(GLCanvas canvas) {
        mCanvas = canvas;
    }

    /**
     * A width or height of 0 or less gives a padded size of 0 without calling MathUtils. A padded
     * size above 4096 is only logged with a stack trace; all four sizes are still stored.
     */
    public void setSize(int width, int height) {
        mWidth = width;
        mHeight = height;
        mPaddedWidth = width > 0 ? MathUtils.nextPowerOf2(width) : 0;
        mPaddedHeight = height > 0 ? MathUtils.nextPowerOf2(height) : 0;

        if ((mPaddedWidth > MAX_TEXTURE_SIZE)||(mPaddedHeight > MAX_TEXTURE_SIZE)) {
            Log.w(LOG_TAG, String.format(
                    "texture is too large: %d x %d", mPaddedWidth,
                    mPaddedHeight), new Exception());
        }
    }

    public boolean isFlipped() {
        return false;
    }

    // Returns the texture id.
    public int getId() {

        return mId;
    }

    @Override
    public int getWidth() {
        return mWidth;
    }

    // Returns the height of the full image.
    @Override
    public int getHeight() {
        return mHeight;
    }

    // Returns the width of the padded texture.
    public int getPaddedWidth() {
        return mPaddedWidth;
    }

    // Returns the height of the padded texture.
    public int getPaddedHeight() {
        return mPaddedHeight;
    }

    protected abstract boolean isContentValid(GLCanvas canvas);

    public boolean hasBorder() {
        return mHasBorder;
    }

    protected void setBorder(boolean hasBorder) {
        mHasBorder = hasBorder;
    }

    @Override
    public void draw(GLCanvas canvas, int x, int y) {
        canvas.drawTextureSized(this, x, y, getWidth(), getHeight());
    }

    @Override
    public void draw(GLCanvas canvas, int x, int y, int w, int h) {
        canvas.drawTextureSized(this, x, y, w, h);
    }

    public boolean isLoaded() {
        return mState == STATE_LOADED;
    }

    /**
     * Recycles the resources of this texture.
     */
    public void recycle() {
        freeResources();
    }

    /**
     * Forces an unload of the texture.
     */
    public void release() {
        freeResources();
    }

    /**
     * Unloads and flushes while mCanvas is still set, then resets the id. State and canvas are
     * cleared even when nothing was loaded.
     */
    private void freeResources() {
        GLCanvas canvas = mCanvas;
        if (canvas != null && mId != -1) {
            canvas.unloadTexture(this);
            canvas.flush();
            mId = -1;
        }
        mState = STATE_UNLOADED;
        setCanvas(null);
    }

    // Marks the current thread as finalizing, then clears the mark.
    @Override
    protected void finalize() {
        sFinalizing.set(BasicTexture.class);
        sFinalizing.set(null);
    }

    /**
     * True only on a thread whose sFinalizing slot holds a value.
     */
    public static boolean isFinalizing() {
        return sFinalizing.get() != null;
    }

    /**
     * Calls release on every registered texture, so subclass overrides apply; RawTexture's release
     * does nothing here.
     */
    public static void releaseAll() {
        synchronized (sAllTextures) {
            for (BasicTexture t : sAllTextures.keySet()) {
                t.release();
            }
        }
    }

    /**
     * Marks every texture unloaded and drops its canvas without any GL call or id reset, so the
     * old ids remain in mId.
     */
    public static void invalidateAll() {
        synchronized (sAllTextures) {
            for (BasicTexture t : sAllTextures.keySet()) {
                t.mState = STATE_UNLOADED;
                t.setCanvas(null);
            }
        }
    }
}
