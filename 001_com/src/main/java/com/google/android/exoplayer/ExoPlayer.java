package com.google.android.exoplayer;

import android.os.Looper;

/**
 * The player interface; instances are created through {@link Factory}.
 */
public interface ExoPlayer {

    int STATE_IDLE = 1;
    int STATE_PREPARING = 2;
    int STATE_BUFFERING = 3;
    int STATE_READY = 4;
    int STATE_ENDED = 5;
    int TRACK_DISABLED = -1;
    int TRACK_DEFAULT = 0;
    long UNKNOWN_TIME = -1L;

    /**
     * Factory holding only static methods; the private constructor blocks instances.
     */
    final class Factory {

        /**
         * The default minimum duration of media that the player will attempt to ensure is buffered,
         * in milliseconds.
         */
        public static final int DEFAULT_MIN_BUFFER_MS = 2500;
        /**
         * The default minimum duration of media that the player will attempt to ensure is buffered after
         * a rebuffer event. A rebuffer event occurs when the player runs out of buffered data during
         * playback.
         */
        public static final int DEFAULT_MIN_REBUFFER_MS = 5000;

        private Factory() {}

        public static ExoPlayer newInstance(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new ExoPlayerImpl(rendererCount, minBufferMs, minRebufferMs);
        }

        /**
         * Uses the defaults DEFAULT_MIN_BUFFER_MS (2500 ms) and DEFAULT_MIN_REBUFFER_MS (5000 ms) for the two buffer durations.
         */
        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayerImpl(rendererCount, DEFAULT_MIN_BUFFER_MS, DEFAULT_MIN_REBUFFER_MS);
        }

    }

    /**
     * Player listener. onPlayerStateChanged receives playWhenReady together with the playback state.
     */
    interface Listener {

        void onPlayWhenReadyCommitted();

        void onPlayerError(ExoPlaybackException exception);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

    }

    /**
     * Message target; the handler may throw ExoPlaybackException.
     */
    interface ExoPlayerComponent {

        void handleMessage(int messageType, Object message) throws ExoPlaybackException;

    }

    int getTrackCount(int rendererIndex);

    Looper getPlaybackLooper();

    void addListener(Listener listener);

    void removeListener(Listener listener);

    void setPlayWhenReady(boolean playWhenReady);

    void prepare(TrackRenderer... renderers);

    int getPlaybackState();

    int getSelectedTrack(int rendererIndex);

    MediaFormat getTrackFormat(int rendererIndex, int formatIndex);

    void setSelectedTrack(int rendererIndex, int trackIndex);

    void seekTo(long positionMs);

    void sendMessage(ExoPlayerComponent target, int messageType, Object message);

    void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message);

    void stop();

    void release();

    boolean getPlayWhenReady();

    long getDuration();

    long getCurrentPosition();

    long getBufferedPosition();

    boolean isPlayWhenReadyCommitted();

    int getBufferedPercentage();

}
