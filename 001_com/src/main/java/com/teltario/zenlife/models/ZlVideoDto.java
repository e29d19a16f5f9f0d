package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZlVideoDto implements Serializable {

    private String name;
    private String publishTime;
    private String playTime;
    private String subSerialIds;
    private String actor;
    private String imgUrl;
    private String director;
    private String serialCount;
    private String relId;
    private int type;

    public String getName() {
        return name;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public String getPlayTime() {
        return playTime;
    }

    public String getSubSerialIds() {
        return subSerialIds;
    }

    public String getActor() {
        return actor;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getDirector() {
        return director;
    }

    public String getSerialCount() {
        return serialCount;
    }

    public String getRelId() {
        return relId;
    }

    public int getType() {
        return type;
    }
}
