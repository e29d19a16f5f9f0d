package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.upstream.Allocator;
import com.google.android.exoplayer.upstream.NetworkLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each registered loader adds its suggested size to the total target targetBufferSize. Loading is
 * allowed only while buffering, with the buffer below targetBufferSize, and only for the loader
 * whose next load position is the earliest.
 */
public final class DefaultLoadControl implements LoadControl {

    /**
     * The default minimum duration of media that the player will attempt to ensure is buffered at all
     * times, in milliseconds.
     */
    public static final int DEFAULT_LOW_WATERMARK_MS = 15000;
    /**
     * The default maximum duration of media that the player will attempt to buffer, in milliseconds.
     */
    public static final int DEFAULT_HIGH_WATERMARK_MS = 30000;
    /**
     * The default fraction of the target buffer size that the buffer must be less than in order for
     * buffering to start.
     */
    public static final float DEFAULT_LOW_BUFFER_LOAD = 0.2f;
    /**
     * The default fraction of the target buffer size that the buffer must be filled to in order for
     * buffering to end.
     */
    public static final float DEFAULT_HIGH_BUFFER_LOAD = 0.8f;

    // Buffer states: full, normal, low.
    private static final int ABOVE_HIGH_WATERMARK = 0;
    /**
     * Higher means needier. updateControlState() takes the maximum over all loaders and the buffer,
     * so the neediest one decides.
     */
    private static final int BETWEEN_WATERMARKS = 1;
    private static final int BELOW_LOW_WATERMARK = 2;

    private final Allocator allocator;
    private final long lowWatermarkUs;
    private final long highWatermarkUs;
    private final float lowBufferLoad;
    private final float highBufferLoad;
    private final HashMap<Object, LoaderState> loaderStates;
    private final Handler eventHandler;
    private final EventListener eventListener;
    private final List<Object> loaders;

    private int targetBufferSize;
    private int bufferState;
    private boolean fillingBuffers;
    private boolean streamingPrioritySet;
    private long maxLoadStartPositionUs;

    public DefaultLoadControl(Allocator allocator) {
        this(allocator, null, null);
    }

    public DefaultLoadControl(Allocator allocator, Handler eventHandler,
                             EventListener eventListener) {
        this(allocator, eventHandler, eventListener, DEFAULT_LOW_WATERMARK_MS, DEFAULT_HIGH_WATERMARK_MS,
                DEFAULT_LOW_BUFFER_LOAD, DEFAULT_HIGH_BUFFER_LOAD);
    }

    public DefaultLoadControl(Allocator allocator, Handler eventHandler,
                             EventListener eventListener, int minBufferMs, int maxBufferMs, float lowBufferLoad,
                             float highBufferLoad) {
        this.allocator = allocator;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.loaders = new ArrayList<>();
        this.loaderStates = new HashMap<>();

        // Milliseconds to microseconds: 15000 ms becomes 15,000,000 µs.
        this.lowWatermarkUs = minBufferMs * 1000L;
        this.highWatermarkUs = maxBufferMs * 1000L;
        this.lowBufferLoad = lowBufferLoad;
        this.highBufferLoad = highBufferLoad;
    }

    @Override
    public void register(Object loader, int bufferSizeContribution) {
        loaders.add(loader);
        loaderStates.put(loader, new LoaderState(bufferSizeContribution));
        targetBufferSize += bufferSizeContribution;
    }

    @Override
    public void unregister(Object loader) {
        loaders.remove(loader);
        // The loader must be registered; otherwise remove returns null and the next line throws.
        LoaderState loaderState = loaderStates.remove(loader);
        targetBufferSize -= loaderState.bufferSizeContribution;
        updateControlState();
    }

    @Override
    public void trimAllocator() {
        allocator.trim(targetBufferSize);
    }

    @Override
    public Allocator getAllocator() {
        return allocator;
    }

    @Override
    public boolean update(Object loader, long playbackPositionUs,
                                         long nextLoadPositionUs, boolean isLoading) {
        boolean loaderStateChanged = false;
        int loaderBufferState = getLoaderBufferState(playbackPositionUs, nextLoadPositionUs);
        // The loader must already be registered, or loaderState is null.
        LoaderState loaderState = loaderStates.get(loader);
        if (loaderState.bufferState != loaderBufferState || loaderState.nextLoadPositionUs != nextLoadPositionUs
                || loaderState.loading != isLoading) {
            loaderStateChanged = true;
            loaderState.bufferState = loaderBufferState;
            loaderState.nextLoadPositionUs = nextLoadPositionUs;
            loaderState.loading = isLoading;
        }

        boolean bufferStateChanged = false;
        int currentBufferSize = allocator.getTotalBytesAllocated();
        int newBufferState = getBufferState(currentBufferSize);
        if (bufferState != newBufferState) {
            bufferStateChanged = true;
            bufferState = newBufferState;
        }

        if (loaderStateChanged || bufferStateChanged) {
            updateControlState();
        }
        // Example: loaders whose next positions are 3 s and 5 s give maxLoadStartPositionUs = 3 s,
        // so only the first one passes.
        return currentBufferSize < targetBufferSize
                && nextLoadPositionUs != -1L && nextLoadPositionUs <= maxLoadStartPositionUs;
    }

    /**
     * A value of -1 means nothing left to load, which counts as full. Example: playback at 10 s
     * and next load at 20 s is 10 s ahead, under the 15 s minimum, so the state is low.
     */
    private int getLoaderBufferState(long playbackPositionUs, long nextLoadPositionUs) {
        if (nextLoadPositionUs == -1L) {
            return ABOVE_HIGH_WATERMARK;
        }
        long loadPositionDifferenceUs = nextLoadPositionUs - playbackPositionUs;
        if (loadPositionDifferenceUs > highWatermarkUs) {
            return ABOVE_HIGH_WATERMARK;
        }
        return loadPositionDifferenceUs < lowWatermarkUs ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS;
    }

    private int getBufferState(int currentBufferSize) {
        // Example: 1,500,000 of targetBufferSize = 10,000,000 is 0.15, below 0.2, so low. If it is
        // 0, a nonzero size divides to infinity (full), and a zero size gives NaN, which fails both
        // comparisons (normal).
        float bufferLoad = (float) currentBufferSize / targetBufferSize;
        return bufferLoad > highBufferLoad ? ABOVE_HIGH_WATERMARK
                : bufferLoad < lowBufferLoad ? BELOW_LOW_WATERMARK : BETWEEN_WATERMARKS;
    }

    private void updateControlState() {
        boolean isLoading = false;
        boolean hasNextLoadPosition = false;
        int minState = bufferState;
        for (int i = 0; i < this.loaders.size(); i++) {
            LoaderState loaderState = loaderStates.get(this.loaders.get(i));
            isLoading |= loaderState.loading;
            hasNextLoadPosition |= loaderState.nextLoadPositionUs != -1L;
            minState = Math.max(minState, loaderState.bufferState);
        }

        // Hysteresis: buffering starts only at low, continues through normal only if it was
        // already on, and stops at full.
        fillingBuffers = !this.loaders.isEmpty() && (isLoading || hasNextLoadPosition)
                && (minState == BELOW_LOW_WATERMARK || (minState == BETWEEN_WATERMARKS && fillingBuffers));

        // streamingPrioritySet makes the paired NetworkLock calls and listener events alternate,
        // one per transition.
        if (fillingBuffers && !streamingPrioritySet) {
            NetworkLock.instance.add(0);
            streamingPrioritySet = true;
            notifyLoadingChanged(true);
        } else if (!fillingBuffers && streamingPrioritySet && !isLoading) {
            NetworkLock.instance.remove(0);
            streamingPrioritySet = false;
            notifyLoadingChanged(false);
        }

        // While not buffering, maxLoadStartPositionUs stays -1, so the check in the update method
        // rejects every loader.
        maxLoadStartPositionUs = -1L;
        if (fillingBuffers) {
            for (int i = 0; i < this.loaders.size(); i++) {
                Object loader = this.loaders.get(i);
                LoaderState loaderState = loaderStates.get(loader);
                long loaderNextLoadPositionUs = loaderState.nextLoadPositionUs;
                if (loaderNextLoadPositionUs != -1L
                        && (maxLoadStartPositionUs == -1L
                        || loaderNextLoadPositionUs < maxLoadStartPositionUs)) {
                    maxLoadStartPositionUs = loaderNextLoadPositionUs;
                }
            }
        }
    }

    /**
     * Delivered on the handler's thread, and only when both a handler and a listener were given.
     */
    private void notifyLoadingChanged(final boolean isBuffering) {
        if (eventHandler != null && eventListener != null) {
            eventHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventListener.onLoadingChanged(isBuffering);
                }
            });
        }
    }

    public interface EventListener {

        void onLoadingChanged(boolean buffering);

    }

    private static class LoaderState {

        public final int bufferSizeContribution;

        public int bufferState;
        public long nextLoadPositionUs;
        public boolean loading;

        /**
         * A new loader starts full, not loading, and with no next position.
         */
        public LoaderState(int bufferSizeContribution) {
            this.bufferSizeContribution = bufferSizeContribution;
            bufferState = ABOVE_HIGH_WATERMARK;
            loading = false;
            nextLoadPositionUs = -1L;
        }

    }

}
