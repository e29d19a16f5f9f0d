package com.teltario.zenlife.models.mission;

import java.io.Serializable;

public class ZLShareInfo implements Serializable {

    private int tag;
    private String imageUrl;
    private String title;
    private String points;
    private String createDateTime;
    private int shareCount;
    private int id;
    private String description;
    private String infoUrl;
    private String imageBigUrl;
    private int totalCount;

    public int getTag() {
        return tag;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getPoints() {
        return points;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public int getShareCount() {
        return shareCount;
    }

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getInfoUrl() {
        return infoUrl;
    }

    public String getImageBigUrl() {
        return imageBigUrl;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
