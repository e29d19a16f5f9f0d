package com.google.android.exoplayer;

import android.os.Handler;

import com.google.android.exoplayer.upstream.NetworkLock;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each registered loader adds its suggested size to the total target q. Loading is allowed only
 * while buffering, with the buffer below q, and only for the loader whose next load position is
 * the earliest.
 */
public final class f implements m {

    /**
     * The default minimum duration of media that the player will attempt to ensure is buffered at all
     * times, in milliseconds.
     */
    public static final int a = 15000;
    /**
     * The default maximum duration of media that the player will attempt to buffer, in milliseconds.
     */
    public static final int b = 30000;
    /**
     * The default fraction of the target buffer size that the buffer must be less than in order for
     * buffering to start.
     */
    public static final float c = 0.2f;
    /**
     * The default fraction of the target buffer size that the buffer must be filled to in order for
     * buffering to end.
     */
    public static final float d = 0.8f;

    // Buffer states: full, normal, low.
    private static final int e = 0;
    /**
     * Higher means needier. c() takes the maximum over all loaders and the buffer, so the neediest
     * one decides.
     */
    private static final int f_3 = 1;
    private static final int g = 2;

    private final com.google.android.exoplayer.upstream.b_2 h;
    private final long m;
    private final long n;
    private final float o;
    private final float p;
    private final HashMap<Object, b_2> j;
    private final Handler k;
    private final a_2 l;
    private final List<Object> i;

    private int q;
    private int s;
    private boolean t;
    private boolean u;
    private long r;

    public f(com.google.android.exoplayer.upstream.b_2 allocator) {
        this(allocator, null, null);
    }

    public f(com.google.android.exoplayer.upstream.b_2 allocator, Handler eventHandler,
                             a_2 eventListener) {
        this(allocator, eventHandler, eventListener, a, b,
                c, d);
    }

    public f(com.google.android.exoplayer.upstream.b_2 allocator, Handler eventHandler,
                             a_2 eventListener, int minBufferMs, int maxBufferMs, float lowBufferLoad,
                             float highBufferLoad) {
        this.h = allocator;
        this.k = eventHandler;
        this.l = eventListener;
        this.i = new ArrayList<>();
        this.j = new HashMap<>();

        // Milliseconds to microseconds: 15000 ms becomes 15,000,000 µs.
        this.m = minBufferMs * 1000L;
        this.n = maxBufferMs * 1000L;
        this.o = lowBufferLoad;
        this.p = highBufferLoad;
    }

    @Override
    public void a(Object appId, int suggestBufferSize) {
        i.add(appId);
        j.put(appId, new b_2(suggestBufferSize));
        q += suggestBufferSize;
    }

    @Override
    public void a(Object appId) {
        i.remove(appId);
        // The appId must be registered; otherwise remove returns null and the next line throws.
        b_2 loaderState = j.remove(appId);
        q -= loaderState.a;
        c();
    }

    @Override
    public void a() {
        h.a(q);
    }

    @Override
    public com.google.android.exoplayer.upstream.b_2 b() {
        return h;
    }

    @Override
    public boolean a(Object appId, long playbackPositionUs,
                                         long nextLoadPositionUs, boolean isLoading) {
        boolean loaderStateChanged = false;
        int loaderBufferState = a(playbackPositionUs, nextLoadPositionUs);
        // The appId must already be registered, or loaderState is null.
        b_2 loaderState = j.get(appId);
        if (loaderState.b != loaderBufferState || loaderState.d != nextLoadPositionUs
                || loaderState.c != isLoading) {
            loaderStateChanged = true;
            loaderState.b = loaderBufferState;
            loaderState.d = nextLoadPositionUs;
            loaderState.c = isLoading;
        }

        boolean bufferStateChanged = false;
        int currentBufferSize = h.b();
        int newBufferState = a(currentBufferSize);
        if (s != newBufferState) {
            bufferStateChanged = true;
            s = newBufferState;
        }

        if (loaderStateChanged || bufferStateChanged) {
            c();
        }
        // Example: loaders whose next positions are 3 s and 5 s give r = 3 s, so only the first
        // one passes.
        return currentBufferSize < q
                && nextLoadPositionUs != -1L && nextLoadPositionUs <= r;
    }

    /**
     * A value of -1 means nothing left to load, which counts as full. Example: playback at 10 s
     * and next load at 20 s is 10 s ahead, under the 15 s minimum, so the state is low.
     */
    private int a(long playbackPositionUs, long nextLoadPositionUs) {
        if (nextLoadPositionUs == -1L) {
            return e;
        }
        long loadPositionDifferenceUs = nextLoadPositionUs - playbackPositionUs;
        if (loadPositionDifferenceUs > n) {
            return e;
        }
        return loadPositionDifferenceUs < m ? g : f_3;
    }

    private int a(int currentBufferSize) {
        // Example: 1,500,000 of q = 10,000,000 is 0.15, below 0.2, so low. If q is 0, a nonzero
        // size divides to infinity (full), and a zero size gives NaN, which fails both comparisons
        // (normal).
        float bufferLoad = (float) currentBufferSize / q;
        return bufferLoad > p ? e
                : bufferLoad < o ? g : f_3;
    }

    private void c() {
        boolean isLoading = false;
        boolean hasNextLoadPosition = false;
        int minState = s;
        for (int i = 0; i < this.i.size(); i++) {
            b_2 loaderState = j.get(this.i.get(i));
            isLoading |= loaderState.c;
            hasNextLoadPosition |= loaderState.d != -1L;
            minState = Math.max(minState, loaderState.b);
        }

        // Hysteresis: buffering starts only at low, continues through normal only if it was
        // already on, and stops at full.
        t = !this.i.isEmpty() && (isLoading || hasNextLoadPosition)
                && (minState == g || (minState == f_3 && t));

        // u makes the paired NetworkLock calls and listener events alternate, one per transition.
        if (t && !u) {
            NetworkLock.a.d(0);
            u = true;
            a(true);
        } else if (!t && u && !isLoading) {
            NetworkLock.a.e(0);
            u = false;
            a(false);
        }

        // While not buffering, r stays -1, so the check in the update method rejects every loader.
        r = -1L;
        if (t) {
            for (int i = 0; i < this.i.size(); i++) {
                Object appId = this.i.get(i);
                b_2 loaderState = j.get(appId);
                long loaderNextLoadPositionUs = loaderState.d;
                if (loaderNextLoadPositionUs != -1L
                        && (r == -1L
                        || loaderNextLoadPositionUs < r)) {
                    r = loaderNextLoadPositionUs;
                }
            }
        }
    }

    /**
     * Delivered on the handler's thread, and only when both a handler and a listener were given.
     */
    private void a(final boolean isBuffering) {
        if (k != null && l != null) {
            k.post(new Runnable() {
                @Override
                public void run() {
                    l.a(isBuffering);
                }
            });
        }
    }

    public interface a_2 {

        void a(boolean buffering);

    }

    private static class b_2 {

        public final int a;

        public int b;
        public long d;
        public boolean c;

        /**
         * A new loader starts full, not loading, and with no next position.
         */
        public b_2(int bufferSizeContribution) {
            this.a = bufferSizeContribution;
            b = e;
            c = false;
            d = -1L;
        }

    }

}
