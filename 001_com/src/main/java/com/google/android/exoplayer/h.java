package com.google.android.exoplayer;

import android.os.Looper;

/**
 * The player interface; instances are created through {@link b_2}.
 */
public interface h {

    int a = 1;
    int b = 2;
    int c = 3;
    int d = 4;
    int e = 5;
    int f = -1;
    int g = 0;
    long h = -1L;

    /**
     * Factory holding only static methods; the private constructor blocks instances.
     */
    final class b_2 {

        /**
         * The default minimum duration of media that the player will attempt to ensure is buffered,
         * in milliseconds.
         */
        public static final int a = 2500;
        /**
         * The default minimum duration of media that the player will attempt to ensure is buffered after
         * a rebuffer event. A rebuffer event occurs when the player runs out of buffered data during
         * playback.
         */
        public static final int b = 5000;

        private b_2() {}

        public static h a(int rendererCount, int minBufferMs, int minRebufferMs) {
            return new i(rendererCount, minBufferMs, minRebufferMs);
        }

        /**
         * Uses the defaults a (2500 ms) and b (5000 ms) for the two buffer durations.
         */
        public static h a(int rendererCount) {
            return new i(rendererCount, a, b);
        }

    }

    /**
     * Player listener. a(boolean, int) receives playWhenReady together with the playback state.
     */
    interface c {

        void a();

        void a(ExoPlaybackException exception);

        void a(boolean playWhenReady, int playbackState);

    }

    /**
     * Message target; the handler may throw ExoPlaybackException.
     */
    interface a_2 {

        void a(int messageType, Object message) throws ExoPlaybackException;

    }

    int a(int rendererIndex);

    Looper a();

    void a(c listener);

    void b(c listener);

    void a(boolean playWhenReady);

    void a(y... renderers);

    int b();

    int b(int rendererIndex);

    MediaFormat a(int rendererIndex, int formatIndex);

    void b(int windowIndex, int positionMs);

    void a(long positionMs);

    void a(a_2 target, int messageType, Object message);

    void b(a_2 target, int messageType, Object message);

    void e();

    void f();

    boolean c();

    long g();

    long h();

    long i();

    boolean d();

    int j();

}
