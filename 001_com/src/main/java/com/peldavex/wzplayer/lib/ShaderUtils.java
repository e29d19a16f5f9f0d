/*
 * Static GLES 2.0 helpers: one compiles a shader and reports failure as 0, the other turns a
 * pending GL error into an exception.
 */
package com.peldavex.wzplayer.lib;

import android.opengl.GLES20;
import android.util.Log;

public final class ShaderUtils {
    public static int compileShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] status = new int[1];
            // The single int read back lands in status[0]; zero is treated as a failed compile.
            GLES20.glGetShaderiv(shader, 35713, status, 0);
            if (status[0] == 0) {
                Log.e("GLUtils", "Could not compile shader " + shaderType + ":");
                Log.e("GLUtils", GLES20.glGetShaderInfoLog(shader));
                // A failed shader is deleted before returning 0, so callers get either 0 or a
                // compiled shader handle.
                GLES20.glDeleteShader(shader);
                return 0;
            }
            return shader;
        }
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        // Zero means no pending error; any other code is logged and then thrown.
        if (error != 0) {
            Log.e("GLUtils", op + ": glError " + error);
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
