package com.teltario.gallery3d.util;

/**
 * Integer helpers for texture sizes.
 */
public class MathUtils {

    /**
     * Smallest power of 2 that is at least n. n must be in (0, 2^30].
     */
    public static int nextPowerOf2(int n) {
        if (n <= 0 || n > (1 << 30)) {
            throw new IllegalArgumentException("n is invalid: " + n);
        }
        n -= 1;
        n |= n >> 16;
        n |= n >> 8;
        n |= n >> 4;
        n |= n >> 2;
        n |= n >> 1;
        return n + 1;
    }
}
