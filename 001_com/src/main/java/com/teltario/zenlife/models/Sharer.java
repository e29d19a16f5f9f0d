package com.teltario.zenlife.models;

import android.graphics.Bitmap;

import java.io.Serializable;

public class Sharer implements Serializable {

    private transient Bitmap cacheImg;
    private String headImg;
    private boolean subscribing;
    private String uid;
    private String nickname;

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

    public String getNickname() {
        return nickname;
    }
}
