package com.teltario.zenlife.models;

public class ZlMusicDto {

    private String musicName;
    private String title;
    private List songCover;
    private List albumCover;
    private String songSource;

    public String getMusicName() {
        return musicName;
    }

    public String getTitle() {
        return title;
    }

    public List getSongCover() {
        return songCover;
    }

    public List getAlbumCover() {
        return albumCover;
    }

    public String getSongSource() {
        return songSource;
    }
}
