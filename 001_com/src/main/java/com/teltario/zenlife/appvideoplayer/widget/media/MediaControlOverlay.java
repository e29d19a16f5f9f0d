package com.teltario.zenlife.appvideoplayer.widget.media;

import android.view.View;
import android.widget.MediaController;

/**
 * The controls that IjkVideoView drives: it hands itself over as the player, anchors the
 * controls to itself, and passes on what it knows of the source and the screen orientation.
 */
public interface MediaControlOverlay {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setAnchorView(View view);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    boolean isShowing();

    void setVideoInfo(String videoName, boolean isPreview, boolean isLive, String resolution,
                      int currentResolution, int currentVideoMode, String playType);

    void setOrientationConfig(int config);
}
