// Stand-in for the 3D video SDK's engine factory: every name gives a plain MediaEngine.
package com.peldavex.wzplayer;

import com.peldavex.wzplayer.engine.MediaEngine;

public class MediaFactory {
    public static MediaEngine create(String name, boolean hardware) {
        return new MediaEngine();
    }
}
