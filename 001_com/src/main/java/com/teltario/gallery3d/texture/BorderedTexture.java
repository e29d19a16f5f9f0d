package com.teltario.gallery3d.texture;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * Texture filled from a bitmap that a subclass supplies, optionally with a border around it.
 */
public abstract class BorderedTexture extends BasicTexture {

    protected BorderedTexture(boolean hasBorder) {
        super();
        setBorder(hasBorder);
    }

    /** The bitmap to upload. */
    protected abstract Bitmap getSourceBitmap();

    /** Called once the bitmap has been uploaded. */
    protected abstract void onBitmapSet(Bitmap bitmap);

    /**
     * Like RawTexture: the id is generated before the upload, and the texture is marked loaded and
     * attached only afterwards.
     */
    protected void uploadToCanvas(GLCanvas canvas) {
        Bitmap bitmap = getSourceBitmap();
        setSize(bitmap.getWidth(), bitmap.getHeight());
        mId = canvas.getGLId().generateTexture();
        canvas.uploadBitmap(this, bitmap);
        onBitmapSet(bitmap);
        mState = STATE_LOADED;
        setCanvas(canvas);
    }

    @Override
    protected int getTarget() {
        return GLES20.GL_TEXTURE_2D;
    }

    @Override
    protected boolean isContentValid(GLCanvas canvas) {
        return isLoaded();
    }

    @Override
    public boolean isOpaque() {
        Bitmap bitmap = getSourceBitmap();
        return bitmap != null && !bitmap.hasAlpha();
    }
}
