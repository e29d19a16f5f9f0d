package com.google.android.exoplayer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer.upstream.Allocator;

import org.junit.Test;

public class DefaultLoadControlTest {

    /** An allocator whose allocated size the test sets. */
    static final class TestAllocator implements Allocator {
        int allocated;

        @Override
        public void trim(int targetSize) {
        }

        @Override
        public int getTotalBytesAllocated() {
            return allocated;
        }
    }

    private static final long SECOND = 1000000L;

    @Test
    public void onlyTheEarliestLoaderLoadsAndOnlyUntilTheBufferIsAheadEnough() {
        TestAllocator allocator = new TestAllocator();
        DefaultLoadControl control = new DefaultLoadControl(allocator);
        Object audio = new Object();
        Object video = new Object();
        control.register(audio, 1000);
        control.register(video, 1000);

        // both 5 s ahead of playback (under the 15 s minimum): buffering starts, the earlier loads
        assertTrue(control.update(audio, 0, 5 * SECOND, false));
        assertFalse(control.update(video, 0, 7 * SECOND, false));

        // the buffer filled past the high mark and both loaders beyond 30 s: buffering stops
        allocator.allocated = 1900;
        assertFalse(control.update(audio, 0, 40 * SECOND, false));
        assertFalse(control.update(video, 0, 40 * SECOND, false));
    }
}
