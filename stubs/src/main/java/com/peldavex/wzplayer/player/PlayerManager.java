// Stand-in for the 3D video SDK's licence validation: it always refuses (error 1), so the view
// stays in its plain 2D mode.
package com.peldavex.wzplayer.player;

import android.content.Context;

public class PlayerManager {
    public static final int ERROR_VALIDATION = 1;
    private static final PlayerManager INSTANCE = new PlayerManager();

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public void register(PlayerCallback callback, Context context) {
        callback.onError(ERROR_VALIDATION, "validation refused");
    }
}
