package com.google.android.exoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer.upstream.b_2;

import org.junit.Test;

public class LoadControlTest {

    /** An allocator whose allocated size the test sets. */
    static final class Allocator implements b_2 {
        int allocated;

        @Override
        public void a(int targetSize) {
        }

        @Override
        public int b() {
            return allocated;
        }
    }

    private static final long SECOND = 1000000L;

    @Test
    public void onlyTheEarliestLoaderLoadsAndOnlyUntilTheBufferIsAheadEnough() {
        Allocator allocator = new Allocator();
        f control = new f(allocator);
        Object audio = new Object();
        Object video = new Object();
        control.a(audio, 1000);
        control.a(video, 1000);

        // both 5 s ahead of playback (under the 15 s minimum): buffering starts, the earlier loads
        assertTrue(control.a(audio, 0, 5 * SECOND, false));
        assertFalse(control.a(video, 0, 7 * SECOND, false));

        // the buffer filled past the high mark and both loaders beyond 30 s: buffering stops
        allocator.allocated = 1900;
        assertFalse(control.a(audio, 0, 40 * SECOND, false));
        assertFalse(control.a(video, 0, 40 * SECOND, false));
    }
}
