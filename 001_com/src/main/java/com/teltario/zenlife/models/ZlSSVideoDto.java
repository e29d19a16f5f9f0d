package com.teltario.zenlife.models;

public class ZlSSVideoDto {

    private String videoName;
    private String videoPubDate;
    private List videoImage;
    private String videoSource;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPubDate() {
        return videoPubDate;
    }

    public List getVideoImage() {
        return videoImage;
    }

    public String getVideoSource() {
        return videoSource;
    }
}
