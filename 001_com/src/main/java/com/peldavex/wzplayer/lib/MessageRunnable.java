package com.peldavex.wzplayer.lib;

import android.widget.Toast;

/**
 * Shows one player message on the view's thread.
 */
final class MessageRunnable implements Runnable {
    final VideoSurfaceView view;
    final String message;

    MessageRunnable(VideoSurfaceView vw, String msg) {
        view = vw;
        message = msg;
    }

    @Override
    public final void run() {
        Toast.makeText(view.context, message, Toast.LENGTH_LONG).show();
    }
}
