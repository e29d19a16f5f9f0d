/*
 * Receives the player check result for one VideoSurfaceView and writes it back into that view's
 * shared ready and errored flags. On error it forces both the renderer and the media engine to
 * mode 1 and, unless the view is paused, posts a localized message through the view's handler.
 */
package com.peldavex.wzplayer.lib;

import com.peldavex.common.text.ErrorMessages;
import com.peldavex.wzplayer.player.PlayerCallback;

final class PlaybackListener implements PlayerCallback {
    final VideoSurfaceView view;

    PlaybackListener(VideoSurfaceView vw) {
        view = vw;
    }

    @Override // com.peldavex.wzplayer.player.PlayerCallback
    public final void onSuccess(int totalSize) {
        view.errored = false;
        view.ready = true;
    }

    @Override // com.peldavex.wzplayer.player.PlayerCallback
    public final void onError(int errorCode, String errorInfo) {
        String mod = "AbsSurfaceView onError:" + errorCode;
        view.errored = true;
        view.renderer.setMode(1);
        view.mediaEngine.setMode(1);
        view.ready = false;
        if (!view.paused) {
            String lang = view.context.getResources().getConfiguration().locale.getLanguage();
            // Index 0 for a "cn" or "zh" locale, 1 for any other; for example "en" gives 1.
            int index = (!"cn".equalsIgnoreCase(lang) && !"zh".equalsIgnoreCase(lang)) ? 1 : 0;
            ErrorMessages errorMessages = new ErrorMessages();
            if (errorCode == 1) {
                view.handler.post(new MessageRunnable(view, errorMessages.getString("error_validation", index)));
                return;
            }
            // Codes other than 1 and 4 change the flags and modes but post no message.
            if (errorCode == 4) {
                view.handler.post(new MessageRunnable(view, errorMessages.getString("error_validation_timer", index)));
            }
        }
    }
}
