package com.gg.migumusic.bean;

/**
 * Answer of the album-of-a-song request: the album, or null when the song has none.
 */
public class SearchSingleAlbumInfo {

    private Albuminfo data;

    public Albuminfo getData() {
        return data;
    }
}
