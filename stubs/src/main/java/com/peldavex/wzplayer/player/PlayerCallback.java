// Stand-in for the 3D video SDK's validation callback interface.
package com.peldavex.wzplayer.player;

public interface PlayerCallback {
    void onSuccess(int totalSize);

    void onError(int errorCode, String errorInfo);
}
