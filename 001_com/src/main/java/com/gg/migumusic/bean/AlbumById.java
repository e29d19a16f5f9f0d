package com.gg.migumusic.bean;

import java.util.List;

/**
 * Answer of the songs-of-an-album request: the album's songs by id and name. Their play
 * addresses are looked up one by one afterwards.
 */
public class AlbumById {

    private List<AlbumByIdInfo> data;

    public List<AlbumByIdInfo> getData() {
        return data;
    }

    public static class AlbumByIdInfo {
        private String musicId;
        private String musicName;

        public String getMusicId() {
            return musicId;
        }

        public String getMusicName() {
            return musicName;
        }
    }
}
