/*
 * Holds the description of a live video in private fields with plain getters and setters. It
 * carries the same fields as VideoInfo, but formType and type are strings here and there is no
 * advertisement field. It also adds livePlayLists, a list of VideoLivePlayingData. Every field,
 * including counts and flags, is stored and returned unchanged.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

/**
 * 直播视频简介
 */
public class VideoLiveInfoData {
    private String relId;
    private String shortName;
    private String videoName;
    /**
     * Kept as text; no boolean meaning is given to it in this class.
     */
    private String isVIP;
    private String playTimes;
    private String director;
    /**
     * Kept as text; no date parsing happens here.
     */
    private String createTime;
    private String actor;
    private String detail;
    private String mediaLevel;
    /**
     * A string here, where VideoInfo uses an int, so a fresh object reads null rather than 0.
     */
    private String formType;
    private String serialContentId;
    /**
     * Counts and sequence numbers stay strings, with no parsing or range check.
     */
    private String serialCount;
    private String serialSequence;
    private String serialTrailingSequence;
    private String subSerialIds;
    private String resolution;
    /**
     * Kept as text; its format is not checked.
     */
    private String duration;
    /**
     * Also a string, so an unset value is null and any numeric comparison needs parsing by the
     * caller.
     */
    private String type;
    /**
     * Kept as text like isVIP and reads null when unset.
     */
    private String isFavorite;
    private String playType;
    /**
     * One string rather than a list of images.
     */
    private String images;
    /**
     * Null until set; the getter hands back the same list object.
     */
    private ArrayList<SubVideo> subVideoList;
    /**
     * The one field that VideoInfo lacks; null until setLivePlayLists is called.
     */
    private ArrayList<VideoLivePlayingData> livePlayLists;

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

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public String getFormType() {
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

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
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
     * Stores the given list without copying it; null is accepted and clears the field.
     */
    public void setSubVideoList(ArrayList<SubVideo> subVideoList) {
        this.subVideoList = subVideoList;
    }

    public ArrayList<SubVideo> getSubVideoList() {
        return subVideoList;
    }

    /**
     * Keeps a reference to the given list without copying it, so later changes to that list show
     * through getLivePlayLists.
     */
    public void setLivePlayLists(ArrayList<VideoLivePlayingData> livePlayLists) {
        this.livePlayLists = livePlayLists;
    }

    /**
     * Returns the stored list itself or null; it is never replaced by an empty list here.
     */
    public ArrayList<VideoLivePlayingData> getLivePlayLists() {
        return livePlayLists;
    }
}
