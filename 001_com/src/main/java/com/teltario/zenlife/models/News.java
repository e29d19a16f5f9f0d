package com.teltario.zenlife.models;

import java.io.Serializable;

import com.google.gson.Gson;

public class News implements Serializable {

    private String title;
    private long postTime;
    private String thumbnailBig;
    private String url;
    private String thumbnail;

    public String getTitle() {
        return title;
    }

    public long getPostTime() {
        return postTime;
    }

    public String getThumbnailBig() {
        return thumbnailBig;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    /** A news item from its stored JSON. */
    public static News getInstanceFromJSON(String json) {
        return new Gson().fromJson(json, News.class);
    }
}
