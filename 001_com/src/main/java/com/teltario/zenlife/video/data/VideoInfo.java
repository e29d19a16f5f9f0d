/*
 * Holds the description of a film or series episode in private fields with plain getters and
 * setters, so values go in and come out unchanged. Most values are kept as strings, including
 * counts, sequences and times. Only formType and type are ints, and the SubVideo list and the
 * VideoAdvertInfo are the only nested objects.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * 影片/剧集简介
 */
public class VideoInfo {
    private String relId;
    private String shortName;
    private String videoName;
    /**
     * Kept as text and given no boolean meaning here, unlike VideoPrice.isVip, which compares an
     * int to 1.
     */
    private String isVIP;
    private String playTimes;
    private String director;
    /**
     * Kept as text; no date parsing is done here.
     */
    private String createTime;
    private String actor;
    private String detail;
    private String mediaLevel;
    /**
     * An int here, while VideoLiveInfoData keeps formType and type as strings, so values do not
     * move between the two without conversion.
     */
    private int formType;
    private String serialContentId;
    /**
     * Counts and sequence numbers stay strings; no parsing or range check happens in this class.
     */
    private String serialCount;
    private String serialSequence;
    private String serialTrailingSequence;
    private String subSerialIds;
    private String resolution;
    private String duration;
    /**
     * An int, so it reads 0 rather than null when never set.
     */
    private int type;
    /**
     * Kept as text like isVIP; no default is set, so it reads null on a fresh object.
     */
    private String isFavorite;
    private String playType;
    /**
     * A single string rather than a list, unlike the JasonVideoImage list in VideoHistory.
     */
    private String images;
    /**
     * Null until setSubVideoList is called.
     */
    private ArrayList<SubVideo> subVideoList;
    /**
     * Null until setAdvertVideo is called; nothing here builds a default.
     */
    private VideoAdvertInfo advertVideo;

    public VideoAdvertInfo getAdvertVideo() {
        return advertVideo;
    }

    public void setAdvertVideo(VideoAdvertInfo advertVideo) {
        this.advertVideo = advertVideo;
    }

    public void setRelId(String relId) {
        this.relId = relId;
    }

    public String getRelId() {
        return relId;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setIsVIP(String isVIP) {
        this.isVIP = isVIP;
    }

    public String getIsVIP() {
        return isVIP;
    }

    public void setPlayTimes(String playTimes) {
        this.playTimes = playTimes;
    }

    public String getPlayTimes() {
        return playTimes;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getDirector() {
        return director;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getActor() {
        return actor;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDetail() {
        return detail;
    }

    public void setMediaLevel(String mediaLevel) {
        this.mediaLevel = mediaLevel;
    }

    public String getMediaLevel() {
        return mediaLevel;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public int getFormType() {
        return formType;
    }

    public void setSerialContentId(String serialContentId) {
        this.serialContentId = serialContentId;
    }

    public String getSerialContentId() {
        return serialContentId;
    }

    public void setSerialCount(String serialCount) {
        this.serialCount = serialCount;
    }

    public String getSerialCount() {
        return serialCount;
    }

    public void setSerialSequence(String serialSequence) {
        this.serialSequence = serialSequence;
    }

    public String getSerialSequence() {
        return serialSequence;
    }

    public void setSerialTrailingSequence(String serialTrailingSequence) {
        this.serialTrailingSequence = serialTrailingSequence;
    }

    public String getSerialTrailingSequence() {
        return serialTrailingSequence;
    }

    public void setSubSerialIds(String subSerialIds) {
        this.subSerialIds = subSerialIds;
    }

    public String getSubSerialIds() {
        return subSerialIds;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getResolution() {
        return resolution;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getDuration() {
        return duration;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getIsFavorite() {
        return isFavorite;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public String getPlayType() {
        return playType;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getImages() {
        return images;
    }

    /**
     * Stores the given list without copying it; passing null clears the field.
     */
    public void setSubVideoList(ArrayList<SubVideo> subVideoList) {
        this.subVideoList = subVideoList;
    }

    /**
     * Returns the stored list object itself, so changes made through it are seen here.
     */
    public ArrayList<SubVideo> getSubVideoList() {
        return subVideoList;
    }
}
