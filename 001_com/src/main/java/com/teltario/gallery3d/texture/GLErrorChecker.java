package com.teltario.gallery3d.texture;

import android.opengl.GLES20;
import android.util.Log;

/**
 * Fails on a pending GL error, so it is caught at the call that raised it.
 */
public class GLErrorChecker {
    private static final String TAG = "GLErrorChecker";

    public static void checkError() {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            Log.e(TAG, "GL error: " + error);
            throw new RuntimeException("GL error: " + error);
        }
    }
}
