/*
 * Allocates and deletes GL textures, buffers and framebuffers. generateTexture returns one name,
 * and the other methods act on n entries of an array starting at offset.
 */
package com.teltario.gallery3d.texture;

import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

public interface GLId {
    public int generateTexture();
    public void generateBuffers(int n, int[] buffers, int offset);
    public void deleteTextures(GL11 gl, int n, int[] textures, int offset);
    public void deleteBuffers(GL11 gl, int n, int[] buffers, int offset);
    public void deleteFramebuffers(GL11ExtensionPack gl11ep,
                                   int n, int[] buffers, int offset);
}
