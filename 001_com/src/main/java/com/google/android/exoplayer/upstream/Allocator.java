package com.google.android.exoplayer.upstream;

/**
 * Allocator of the media buffer that a load control sizes.
 */
public interface Allocator {

    /**
     * Frees what is held beyond targetSize bytes.
     */
    void trim(int targetSize);

    /**
     * @return the number of bytes currently allocated
     */
    int getTotalBytesAllocated();

}
