package com.google.android.exoplayer;

import com.google.android.exoplayer.upstream.Allocator;

/**
 * Decides when loaders may load. Loaders register with their buffer size, report their state on
 * every update and unregister when done.
 */
public interface LoadControl {

    /**
     * Registers a loader and the buffer size it needs.
     */
    void register(Object loader, int bufferSizeContribution);

    /**
     * Unregisters a loader.
     */
    void unregister(Object loader);

    /**
     * Trims the allocator to what the registered loaders need.
     */
    void trimAllocator();

    /**
     * @return the allocator that loaders fill
     */
    Allocator getAllocator();

    /**
     * Reports a loader's state.
     *
     * @return whether this loader may load now
     */
    boolean update(Object loader, long playbackPositionUs, long nextLoadPositionUs, boolean loading);

}
