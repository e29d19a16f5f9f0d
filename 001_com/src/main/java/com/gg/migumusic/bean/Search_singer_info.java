package com.gg.migumusic.bean;

import java.util.List;

/**
 * Answer of a singer search: the matching entries, or null when none match.
 */
public class Search_singer_info {

    private List<Singerinfo> data;

    public List<Singerinfo> getData() {
        return data;
    }
}
