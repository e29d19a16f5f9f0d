package cn.soltetro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.soltetro.bean.AudioBuffer;

import java.util.Arrays;

import org.junit.Test;

public class DownloadCacheMgrTest {

    private static AudioBuffer chunk(int size, int fill, boolean end) {
        AudioBuffer b = new AudioBuffer();
        b.data = new byte[size];
        Arrays.fill(b.data, (byte) fill);
        b.endOfStream = end;
        return b;
    }

    @Test
    public void sizedReadsSplitChunksAndGiveTheShortTailOnlyAtTheEndOfStream() {
        DownloadCacheMgr cache = new DownloadCacheMgr();
        cache.addBuffer(chunk(3000, 1, false));
        cache.addBuffer(chunk(4000, 2, false));

        AudioBuffer first = cache.getArrayBuffer(5000);
        assertEquals(5000, first.data.length);
        assertEquals(1, first.data[2999]);
        assertEquals(2, first.data[3000]);
        assertEquals(2000, cache.getBufLenght());

        // exactly what is queued, with the stream still going: nothing yet
        assertNull(cache.getArrayBuffer(2000));

        cache.addBuffer(chunk(500, 3, true));
        AudioBuffer tail = cache.getArrayBuffer(5000);
        assertEquals(2500, tail.data.length);
        assertEquals(3, tail.data[2499]);
        assertTrue(tail.endOfStream);
        assertEquals(0, cache.getBufLenght());
    }

    @Test
    public void unsizedReadsTakeWholeChunksInOrder() {
        DownloadCacheMgr cache = new DownloadCacheMgr();
        cache.addBuffer(chunk(10, 1, false));
        cache.addBuffer(chunk(20, 2, false));
        assertEquals(10, cache.getArrayBuffer(-1).data.length);
        AudioBuffer second = cache.getArrayBuffer(-1);
        assertEquals(20, second.data.length);
        assertFalse(second.endOfStream);
    }
}
