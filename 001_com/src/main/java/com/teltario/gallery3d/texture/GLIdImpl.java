/*
 * Carries out GLId through GLES20 and ignores the GL11 and GL11ExtensionPack arguments. Each call
 * is followed by GLErrorChecker.checkError().
 */
package com.teltario.gallery3d.texture;

import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11ExtensionPack;

public class GLIdImpl implements GLId {
    /**
     * generateTexture reuses this one-slot array for every call on the instance.
     */
    private final int[] mTempIntArray = new int[1];

    @Override
    public int generateTexture() {
        GLES20.glGenTextures(1, mTempIntArray, 0);
        GLErrorChecker.checkError();
        return mTempIntArray[0];
    }

    @Override
    public void generateBuffers(int n, int[] buffers, int offset) {
        GLES20.glGenBuffers(n, buffers, offset);
        GLErrorChecker.checkError();
    }

    @Override
    public void deleteTextures(GL11 gl, int n, int[] textures, int offset) {
        GLES20.glDeleteTextures(n, textures, offset);
        GLErrorChecker.checkError();
    }

    @Override
    public void deleteBuffers(GL11 gl, int n, int[] buffers, int offset) {
        GLES20.glDeleteBuffers(n, buffers, offset);
        GLErrorChecker.checkError();
    }

    @Override
    public void deleteFramebuffers(GL11ExtensionPack gl11ep, int n,
                                   int[] buffers, int offset) {
        GLES20.glDeleteFramebuffers(n, buffers, offset);
        GLErrorChecker.checkError();
    }
}
