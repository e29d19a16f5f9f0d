package com.teltario.gallery3d.texture;

/**
 * Minimal drawing contract. Width and height are the content size; a BasicTexture's padded size
 * may be larger.
 */
public interface Texture  {

    /**
     * Returns the width of the content.
     */

    int getWidth();
    /***
     * Returns the height of the content.
     */

    int getHeight();
    /**
     * Whether this texture is opaque (no alpha)
     * @return
     */

    boolean isOpaque();
    /**
     * Draws this texture to the specified area.
     * @param canvas
     * @param x
     * @param y
     * @param w
     * @param h
     */
    void draw(GLCanvas canvas, int x, int y, int w, int h);
    // Draws this texture to the specified area.

    void draw(GLCanvas canvas, int x, int y);
}
