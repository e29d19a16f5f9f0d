package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZlMusicDto implements Serializable {

    private String musicName;
    private String title;
    private String songCover;
    private String albumCover;
    private String songSource;

    public String getMusicName() {
        return musicName;
    }

    public String getTitle() {
        return title;
    }

    public String getSongCover() {
        return songCover;
    }

    public String getAlbumCover() {
        return albumCover;
    }

    public String getSongSource() {
        return songSource;
    }
}
