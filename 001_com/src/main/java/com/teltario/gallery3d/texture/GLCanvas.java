/*
 * Lists the drawing, matrix, alpha, render-target and texture-upload calls that textures use. In
 * the code here, BasicTexture.draw calls drawTextureSized, freeResources calls unloadTexture then
 * flush, and RawTexture calls getGLId, drawTexture and loadTexture.
 */
package com.teltario.gallery3d.texture;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public interface GLCanvas {
    int MODE_NONE = -1;
    int MODE_ALPHA = 1;
    int MODE_PREMULTIPLIED = 2;
    int uploadBytes(ByteBuffer data);
    int uploadFloats(FloatBuffer data);
    void setLineWidth(float w);
    void beginRenderTarget(RawTexture texture);
    void clearBuffer();
    void endRenderTarget();
    void setSize(int width, int height);
    void translate(float x, float y);
    void rotate(float degrees, float x, float y, float z);
    void scale(float sx, float sy, float sz);
    void multiplyAlpha(float alpha);
    void setMatrix(float[] matrix);
    void multiplyMatrix(float[] matrix, int offset);
    void drawRect(float x1, float y1, float x2, float y2, GLPaint paint);
    void drawLine(float x1, float y1, float x2, float y2, GLPaint paint);
    void fillRect(float x1, float y1, float x2, float y2, int color);
    void translate(float x, float y, float z);
    /**
     * RawTexture.uploadToCanvas gets its texture id from this generator.
     */
    GLId getGLId();
    void setColor(int color);
    void save();
    void save(int saveFlags);
    void restore();
    void clipRect(Rect rect, int x, int y, int width, int height);
    void flush();
    void saveState();
    void restoreMatrix();
    float getAlpha();
    void drawTextureMesh(BasicTexture texture, float[] xyBuffer, int indexData, int indexCounte, int opacity, int count);
    /**
     * BasicTexture.freeResources ignores the returned boolean.
     */
    boolean unloadTexture(BasicTexture texture);
    void loadTexture(BasicTexture texture);
    void drawTextureWithAlpha(BasicTexture texture, int texture_uvBuffer, float bitsBuffer, int xyBuffer, int uvBuffer, int indexBuffer, int indexCount);
    void drawTextureMixed(BasicTexture from, int toColor, float ratio, RectF target, RectF source);
    void drawTexture(BasicTexture texture, int x, int y);
    void drawMixedBitmap(BasicTexture from, int fw, int fh, Bitmap to, int tw, int th);
    /**
     * BasicTexture passes the width and height in the l and textureTransform positions.
     */
    void drawTextureSized(BasicTexture texture, int x, int y, int l, int textureTransform);
    void drawTextureRegion(BasicTexture texture, int textureRect, int textureUVs, int x, int y, int width, int height);
    void drawTextureRect(BasicTexture texture, RectF source, RectF target);
    void uploadBitmap(BasicTexture texture, Bitmap bitmap);
}
