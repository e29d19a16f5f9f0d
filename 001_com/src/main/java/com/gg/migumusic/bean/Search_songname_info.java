package com.gg.migumusic.bean;

import java.util.List;

/**
 * Answer of a songname search: the matching entries, or null when none match.
 */
public class Search_songname_info {

    private List<Songnameinfo> data;

    public List<Songnameinfo> getData() {
        return data;
    }
}
