package com.peldavex.wzplayer.lib;

/**
 * The helper of a VideoSurfaceView.
 */
final class VideoSurfaceHelper implements SurfaceHelper {
    final VideoSurfaceView view;

    VideoSurfaceHelper(VideoSurfaceView vw) {
        view = vw;
    }
}
