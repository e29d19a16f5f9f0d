package com.google.android.exoplayer.upstream;

/**
 * Allocator of the media buffer that a load control sizes.
 */
public interface b_2 {

    /**
     * Frees what is held beyond targetSize bytes.
     */
    void a(int targetSize);

    /**
     * @return the number of bytes currently allocated
     */
    int b();

}
