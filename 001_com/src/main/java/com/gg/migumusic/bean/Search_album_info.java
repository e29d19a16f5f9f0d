package com.gg.migumusic.bean;

import java.util.List;

/**
 * Answer of a album search: the matching entries, or null when none match.
 */
public class Search_album_info {

    private List<Albuminfo> data;

    public List<Albuminfo> getData() {
        return data;
    }
}
