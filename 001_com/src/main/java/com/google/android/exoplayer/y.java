package com.google.android.exoplayer;

/**
 * Renders the tracks of one kind of media. The player prepares it, asks for its tracks and calls
 * a(long, long) while playing.
 */
public abstract class y {

    /**
     * Prepares the renderer.
     *
     * @return whether preparation is complete
     */
    protected abstract boolean a(long positionUs) throws ExoPlaybackException;

    /**
     * @return the number of tracks
     */
    protected abstract int j_();

    /**
     * @return the format of the track at index
     */
    protected abstract MediaFormat a(int index);

    /**
     * @return whether rendering has ended
     */
    protected abstract boolean b();

    /**
     * @return whether the renderer can render at the current position
     */
    protected abstract boolean c();

    /**
     * Moves to positionUs.
     */
    protected abstract void b(long positionUs);

    /**
     * Renders what is due at positionUs.
     */
    protected abstract void a(long positionUs, long elapsedRealtimeUs) throws ExoPlaybackException;

    /**
     * Throws a pending error, if there is one.
     */
    protected abstract void d() throws ExoPlaybackException;

    /**
     * @return the duration in microseconds, or h.h if unknown
     */
    protected abstract long e();

    /**
     * @return the buffered position in microseconds
     */
    protected abstract long f();

}
