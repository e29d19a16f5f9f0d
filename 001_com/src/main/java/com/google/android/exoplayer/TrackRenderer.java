package com.google.android.exoplayer;

/**
 * Renders the tracks of one kind of media. The player prepares it, asks for its tracks and calls
 * doSomeWork(long, long) while playing.
 */
public abstract class TrackRenderer {

    /**
     * Prepares the renderer.
     *
     * @return whether preparation is complete
     */
    protected abstract boolean doPrepare(long positionUs) throws ExoPlaybackException;

    /**
     * @return the number of tracks
     */
    protected abstract int getTrackCount();

    /**
     * @return the format of the track at index
     */
    protected abstract MediaFormat getFormat(int index);

    /**
     * @return whether rendering has ended
     */
    protected abstract boolean isEnded();

    /**
     * @return whether the renderer can render at the current position
     */
    protected abstract boolean isReady();

    /**
     * Moves to positionUs.
     */
    protected abstract void seekTo(long positionUs);

    /**
     * Renders what is due at positionUs.
     */
    protected abstract void doSomeWork(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /**
     * Throws a pending error, if there is one.
     */
    protected abstract void maybeThrowError() throws ExoPlaybackException;

    /**
     * @return the duration in microseconds, or ExoPlayer.UNKNOWN_TIME if unknown
     */
    protected abstract long getDurationUs();

    /**
     * @return the buffered position in microseconds
     */
    protected abstract long getBufferedPositionUs();

}
