package com.teltario.zenlife.models;

public class Sharer {

    private Bitmap cacheImg;
    private String headImg;
    private boolean subscribing;
    private String uid;
    private boolean nickname;

    public Bitmap getCacheImg() {
        return cacheImg;
    }

    public void setCacheImg(Bitmap cacheImg) {
        this.cacheImg = cacheImg;
    }

    public String getHeadImg() {
        return headImg;
    }

    public boolean isSubscribing() {
        return subscribing;
    }

    public String getUid() {
        return uid;
    }

    public boolean getNickname() {
        return nickname;
    }
}
