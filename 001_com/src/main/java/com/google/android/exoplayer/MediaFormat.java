package com.google.android.exoplayer;

/**
 * Format of one track.
 */
public final class MediaFormat {

    /**
     * The MIME type of the track.
     */
    public final String mimeType;

    public MediaFormat(String mimeType) {
        this.mimeType = mimeType;
    }

}
