package com.gg.migumusic.bean;

import java.util.ArrayList;

/**
 * Answer of a ranking list or recommend item request: its songs, or null when it has none.
 */
public class RankingDetailInfo {

    private ArrayList<Music> data;

    public ArrayList<Music> getData() {
        return data;
    }
}
