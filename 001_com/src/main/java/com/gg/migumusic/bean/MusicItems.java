package com.gg.migumusic.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One item of a recommend section (a banner, a new album, a chosen album...). Its songs come with
 * it in musicItemMusics, or are fetched later by itemId. bannerUrl is set only for banners that
 * open a web page.
 */
public class MusicItems implements Serializable {

    private String itemId;
    private String itemName;
    private String title;
    private String itemPic;
    private String bannerPic;
    private String bannerUrl;
    private ArrayList<Music> musicItemMusics;

    public String getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }

    public String getTitle() {
        return title;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getBannerPic() {
        return bannerPic;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public ArrayList<Music> getMusicItemMusics() {
        return musicItemMusics;
    }
}
