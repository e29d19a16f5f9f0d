// Stand-in for the 3D video SDK's GL renderer: it draws nothing and has no
// SurfaceTexture.
package com.peldavex.wzplayer.engine;

import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;

import com.peldavex.mobile.VideoSource;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class SurfaceRenderer implements GLSurfaceView.Renderer {
    public static SurfaceRenderer create(int renderType) {
        return new SurfaceRenderer();
    }

    public void setSource(VideoSource source) {
    }

    public void setMode(int mode) {
    }

    public SurfaceTexture getSurfaceTexture() {
        return null;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
