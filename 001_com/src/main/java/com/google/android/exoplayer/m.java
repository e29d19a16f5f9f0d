package com.google.android.exoplayer;

/**
 * Decides when loaders may load. Loaders register with their buffer size, report their state on
 * every update and unregister when done.
 */
public interface m {

    /**
     * Registers a loader and the buffer size it needs.
     */
    void a(Object loader, int bufferSizeContribution);

    /**
     * Unregisters a loader.
     */
    void a(Object loader);

    /**
     * Trims the allocator to what the registered loaders need.
     */
    void a();

    /**
     * @return the allocator that loaders fill
     */
    com.google.android.exoplayer.upstream.b_2 b();

    /**
     * Reports a loader's state.
     *
     * @return whether this loader may load now
     */
    boolean a(Object loader, long playbackPositionUs, long nextLoadPositionUs, boolean loading);

}
