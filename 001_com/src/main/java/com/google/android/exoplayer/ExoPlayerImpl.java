package com.google.android.exoplayer;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player made by ExoPlayer.Factory. It works on the thread that created it: preparing, seeking and
 * messages run straight away, and the renderers are driven by whoever calls them.
 */
final class ExoPlayerImpl implements ExoPlayer {

    private final Looper looper;
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<>();
    private final int[] selectedTracks;
    private TrackRenderer[] renderers;
    private int state = STATE_IDLE;
    private boolean playWhenReady;
    private long positionMs;

    /**
     * The buffer durations are for a player that buffers on its own thread; this one doesn't.
     */
    ExoPlayerImpl(int rendererCount, int minBufferMs, int minRebufferMs) {
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.selectedTracks = new int[rendererCount];
        this.renderers = new TrackRenderer[0];
    }

    @Override
    public int getTrackCount(int rendererIndex) {
        return rendererIndex < renderers.length ? renderers[rendererIndex].getTrackCount() : 0;
    }

    @Override
    public Looper getPlaybackLooper() {
        return looper;
    }

    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady != playWhenReady) {
            this.playWhenReady = playWhenReady;
            notifyState();
        }
    }

    /**
     * Prepares every renderer at the current position: READY once all are prepared and ready,
     * BUFFERING while some are not, IDLE again after an error.
     */
    @Override
    public void prepare(TrackRenderer... renderers) {
        if (renderers.length != selectedTracks.length) {
            throw new IllegalArgumentException("expected " + selectedTracks.length + " renderers");
        }
        this.renderers = renderers.clone();
        setState(STATE_PREPARING);
        boolean allReady = true;
        try {
            for (TrackRenderer renderer : this.renderers) {
                allReady &= renderer.doPrepare(positionMs * 1000) && (renderer.getTrackCount() == 0 || renderer.isReady());
            }
        } catch (ExoPlaybackException e) {
            for (Listener listener : listeners) {
                listener.onPlayerError(e);
            }
            setState(STATE_IDLE);
            return;
        }
        setState(allReady ? STATE_READY : STATE_BUFFERING);
    }

    @Override
    public int getPlaybackState() {
        return state;
    }

    @Override
    public int getSelectedTrack(int rendererIndex) {
        return selectedTracks[rendererIndex];
    }

    @Override
    public MediaFormat getTrackFormat(int rendererIndex, int formatIndex) {
        return renderers[rendererIndex].getFormat(formatIndex);
    }

    @Override
    public void setSelectedTrack(int rendererIndex, int trackIndex) {
        selectedTracks[rendererIndex] = trackIndex;
    }

    @Override
    public void seekTo(long positionMs) {
        this.positionMs = positionMs;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                renderers[k].seekTo(positionMs * 1000);
            }
        }
    }

    @Override
    public void sendMessage(ExoPlayerComponent target, int messageType, Object message) {
        blockingSendMessage(target, messageType, message);
    }

    @Override
    public void blockingSendMessage(ExoPlayerComponent target, int messageType, Object message) {
        try {
            target.handleMessage(messageType, message);
        } catch (ExoPlaybackException e) {
            for (Listener listener : listeners) {
                listener.onPlayerError(e);
            }
        }
    }

    @Override
    public void stop() {
        setState(STATE_IDLE);
    }

    @Override
    public void release() {
        stop();
        renderers = new TrackRenderer[0];
        listeners.clear();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * The longest duration of the renderers with a selected track, or UNKNOWN_TIME if any is unknown.
     */
    @Override
    public long getDuration() {
        if (state == STATE_IDLE) {
            return UNKNOWN_TIME;
        }
        long durationUs = 0;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                long rendererUs = renderers[k].getDurationUs();
                if (rendererUs == UNKNOWN_TIME) {
                    return UNKNOWN_TIME;
                }
                durationUs = Math.max(durationUs, rendererUs);
            }
        }
        return durationUs / 1000;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    /**
     * The least buffered position of the renderers with a selected track.
     */
    @Override
    public long getBufferedPosition() {
        long bufferedUs = Long.MAX_VALUE;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                bufferedUs = Math.min(bufferedUs, renderers[k].getBufferedPositionUs());
            }
        }
        return bufferedUs == Long.MAX_VALUE ? positionMs : bufferedUs / 1000;
    }

    @Override
    public boolean isPlayWhenReadyCommitted() {
        return true;
    }

    @Override
    public int getBufferedPercentage() {
        long durationMs = getDuration();
        if (durationMs == UNKNOWN_TIME || durationMs == 0) {
            return 0;
        }
        return (int) Math.min(100, getBufferedPosition() * 100 / durationMs);
    }

    private boolean hasSelectedTrack(int rendererIndex) {
        return selectedTracks[rendererIndex] != TRACK_DISABLED && getTrackCount(rendererIndex) > 0;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyState();
        }
    }

    private void notifyState() {
        for (Listener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

}
