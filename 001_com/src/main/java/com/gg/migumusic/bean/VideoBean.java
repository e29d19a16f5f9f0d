package com.gg.migumusic.bean;

/**
 * One live radio stream shown on the recommend page: its name, frequency, logo and stream address.
 */
public class VideoBean {

    private String name;
    private String fm;
    private String icon_url;
    private String play_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFm() {
        return fm;
    }

    public void setFm(String fm) {
        this.fm = fm;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getPlay_url() {
        return play_url;
    }

    public void setPlay_url(String play_url) {
        this.play_url = play_url;
    }
}
