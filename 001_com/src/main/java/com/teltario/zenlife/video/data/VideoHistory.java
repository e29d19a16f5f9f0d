/*
 * Holds one watch-history record with getters and setters over package-private fields; getStyle is
 * the only accessor that computes a value rather than returning its field.
 */
package com.teltario.zenlife.video.data;

import com.teltario.zenlife.video.util.VideoLauncher;

import java.util.ArrayList;

import will.utils.StringUtils2;

public class VideoHistory {
    int id;
    String relId;
    String shortName;
    String videoName;
    int isVip;
    /**
     * Kept as text, as are duration and playTimes; no parsing or range check is done here.
     */
    String pausePoint;
    String duration;
    String playTimes;
    String detail;
    String gmtCreate;
    /**
     * Returned and replaced by reference through getImages and setImages, and null until set.
     */
    ArrayList<JasonVideoImage> images;
    /**
     * Stored as text but read through getStyle as an int code.
     */
    String style;
    String playType;

    public String getPlayType() {
        return playType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    /**
     * Returns -1 when style is the string "2" and VideoLauncher.VIDEO_TYPE for any other value.
     * The StringUtils2.isEmpty check comes first, so equals is only called on a style that check
     * lets through. For example, "2" gives -1, while "1" gives VIDEO_TYPE.
     */
    public int getStyle() {
        return !StringUtils2.isEmpty(style) && style.equals("2") ? -1 : VideoLauncher.VIDEO_TYPE;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelId() {
        return relId;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getIsVip() {
        return isVip;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public String getPausePoint() {
        return pausePoint;
    }

    public void setPausePoint(String pausePoint) {
        this.pausePoint = pausePoint;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(String gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public ArrayList<JasonVideoImage> getImages() {
        return images;
    }

    public void setImages(ArrayList<JasonVideoImage> images) {
        this.images = images;
    }
}
