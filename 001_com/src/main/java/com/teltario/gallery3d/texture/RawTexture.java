/*
 * Texture with a fixed size, opacity and a settable flipped flag. uploadToCanvas gets an id from
 * the canvas GLId, calls drawTexture and loadTexture, and only then marks the texture loaded on
 * that canvas. isContentValid is true only while loaded. release is overridden as empty, so
 * releaseAll leaves it alone, while recycle still frees it.
 */
package com.teltario.gallery3d.texture;

import android.opengl.GLES20;
import android.util.Log;

public class RawTexture extends BasicTexture {
    private static final String RAW_LOG_TAG="RawTexture";
    private final boolean mOpaque;
    private boolean flipped;

    public RawTexture(int width, int height, boolean opaque) {
        mOpaque = opaque;

        setSize(width, height);
    }
    @Override
    public boolean isOpaque() {
        return mOpaque;
    }

    @Override
    public boolean isFlipped() {

        return flipped;
    }

    public void setFlipped(boolean state){
        flipped=state;
    }

    /**
     * The id must be generated before the canvas calls. State and canvas are set last, so isLoaded
     * stays false if a canvas call throws.
     */
    protected void uploadToCanvas(GLCanvas canvas) {
        GLId glId = canvas.getGLId();

        mId = glId.generateTexture();

        canvas.drawTexture(this, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE);
        canvas.loadTexture(this);

        mState = STATE_LOADED;
        setCanvas(canvas);
    }

    @Override
    protected int getTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    protected boolean isContentValid(GLCanvas canvas) {
        if (isLoaded()) return true;
        Log.w(RAW_LOG_TAG, "lost the content due to context change");
        return false;
    }

    // Intentionally keeps the texture loaded.
    @Override
    public void release() {
    }
}
