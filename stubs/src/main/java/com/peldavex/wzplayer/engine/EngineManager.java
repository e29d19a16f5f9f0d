// Stand-in for the 3D video SDK's engine manager, which loads its native engine: nothing to load.
package com.peldavex.wzplayer.engine;

import android.content.Context;

public class EngineManager {
    private static final EngineManager INSTANCE = new EngineManager();

    public static EngineManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
