package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZlSSVideoDto implements Serializable {

    private String videoName;
    private String videoPubDate;
    private String videoImage;
    private String videoSource;

    public String getVideoName() {
        return videoName;
    }

    public String getVideoPubDate() {
        return videoPubDate;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public String getVideoSource() {
        return videoSource;
    }
}
