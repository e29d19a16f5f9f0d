package com.google.android.exoplayer;

import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The player made by h.b_2. It works on the thread that created it: preparing, seeking and
 * messages run straight away, and the renderers are driven by whoever calls them.
 */
final class i implements h {

    private final Looper looper;
    private final CopyOnWriteArraySet<c> listeners = new CopyOnWriteArraySet<>();
    private final int[] selectedTracks;
    private y[] renderers;
    private int state = a;
    private boolean playWhenReady;
    private long positionMs;

    /**
     * The buffer durations are for a player that buffers on its own thread; this one doesn't.
     */
    i(int rendererCount, int minBufferMs, int minRebufferMs) {
        Looper myLooper = Looper.myLooper();
        this.looper = myLooper != null ? myLooper : Looper.getMainLooper();
        this.selectedTracks = new int[rendererCount];
        this.renderers = new y[0];
    }

    @Override
    public int a(int rendererIndex) {
        return rendererIndex < renderers.length ? renderers[rendererIndex].j_() : 0;
    }

    @Override
    public Looper a() {
        return looper;
    }

    @Override
    public void a(c listener) {
        listeners.add(listener);
    }

    @Override
    public void b(c listener) {
        listeners.remove(listener);
    }

    @Override
    public void a(boolean playWhenReady) {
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
    public void a(y... renderers) {
        if (renderers.length != selectedTracks.length) {
            throw new IllegalArgumentException("expected " + selectedTracks.length + " renderers");
        }
        this.renderers = renderers.clone();
        setState(b);
        boolean allReady = true;
        try {
            for (y renderer : this.renderers) {
                allReady &= renderer.a(positionMs * 1000) && (renderer.j_() == 0 || renderer.c());
            }
        } catch (ExoPlaybackException e) {
            for (c listener : listeners) {
                listener.a(e);
            }
            setState(a);
            return;
        }
        setState(allReady ? d : c);
    }

    @Override
    public int b() {
        return state;
    }

    @Override
    public int b(int rendererIndex) {
        return selectedTracks[rendererIndex];
    }

    @Override
    public MediaFormat a(int rendererIndex, int formatIndex) {
        return renderers[rendererIndex].a(formatIndex);
    }

    @Override
    public void b(int rendererIndex, int trackIndex) {
        selectedTracks[rendererIndex] = trackIndex;
    }

    @Override
    public void a(long positionMs) {
        this.positionMs = positionMs;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                renderers[k].b(positionMs * 1000);
            }
        }
    }

    @Override
    public void a(a_2 target, int messageType, Object message) {
        b(target, messageType, message);
    }

    @Override
    public void b(a_2 target, int messageType, Object message) {
        try {
            target.a(messageType, message);
        } catch (ExoPlaybackException e) {
            for (c listener : listeners) {
                listener.a(e);
            }
        }
    }

    @Override
    public void e() {
        setState(a);
    }

    @Override
    public void f() {
        e();
        renderers = new y[0];
        listeners.clear();
    }

    @Override
    public boolean c() {
        return playWhenReady;
    }

    /**
     * The longest duration of the renderers with a selected track, or h.h if any is unknown.
     */
    @Override
    public long g() {
        if (state == a) {
            return h;
        }
        long durationUs = 0;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                long rendererUs = renderers[k].e();
                if (rendererUs == h) {
                    return h;
                }
                durationUs = Math.max(durationUs, rendererUs);
            }
        }
        return durationUs / 1000;
    }

    @Override
    public long h() {
        return positionMs;
    }

    /**
     * The least buffered position of the renderers with a selected track.
     */
    @Override
    public long i() {
        long bufferedUs = Long.MAX_VALUE;
        for (int k = 0; k < renderers.length; k++) {
            if (hasSelectedTrack(k)) {
                bufferedUs = Math.min(bufferedUs, renderers[k].f());
            }
        }
        return bufferedUs == Long.MAX_VALUE ? positionMs : bufferedUs / 1000;
    }

    @Override
    public boolean d() {
        return true;
    }

    @Override
    public int j() {
        long durationMs = g();
        if (durationMs == h || durationMs == 0) {
            return 0;
        }
        return (int) Math.min(100, i() * 100 / durationMs);
    }

    private boolean hasSelectedTrack(int rendererIndex) {
        return selectedTracks[rendererIndex] != f && a(rendererIndex) > 0;
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            notifyState();
        }
    }

    private void notifyState() {
        for (c listener : listeners) {
            listener.a(playWhenReady, state);
        }
    }

}
