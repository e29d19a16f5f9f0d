// Stand-in for the 3D video SDK's media engine: it only keeps the mode.
package com.peldavex.wzplayer.engine;

public class MediaEngine {
    private int mode;

    public void setViewSize(int width, int height) {
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }
}
