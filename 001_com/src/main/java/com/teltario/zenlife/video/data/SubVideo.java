/*
 * Holds a video record behind getters and setters: its ids, images, names, VIP flag, play time,
 * sort value and detail. Unlike JasonVideoData, relId is stored as a String. Each setter stores
 * its argument as is, with no checks, and each getter returns the stored value.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

public class SubVideo {

    private int videoId;
    private String relId;
    private ArrayList<JasonVideoImage> images;
    private String shortName;
    private String videoName;
    private String isVIP;
    private String playTime;
    private String videoSort;
    private String detail;

    public void setVideoId(int videoId){
        this.videoId=videoId;
    }
    public int getVideoId(){
        return videoId;
    }

    public void setRelId(String relId){
        this.relId=relId;
    }
    public String getRelId(){
        return relId;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through getImages.
     */
    public void setImages(ArrayList<JasonVideoImage> images){
        this.images=images;
    }
    /**
     * Returns the stored list itself rather than a copy, so callers that change it change this
     * object's images.
     */
    public ArrayList<JasonVideoImage> getImages(){
        return images;
    }

    public void setShortName(String shortName){
        this.shortName=shortName;
    }
    public String getShortName(){
        return shortName;
    }

    public void setVideoName(String videoName){
        this.videoName=videoName;
    }
    public String getVideoName(){
        return videoName;
    }

    public void setIsVIP(String isVIP){
        this.isVIP=isVIP;
    }
    public String getIsVIP(){
        return isVIP;
    }

    public void setPlayTime(String playTime){
        this.playTime=playTime;
    }
    public String getPlayTime(){
        return playTime;
    }

    public void setVideoSort(String videoSort){
        this.videoSort=videoSort;
    }
    public String getVideoSort(){
        return videoSort;
    }

    public void setDetail(String detail){
        this.detail=detail;
    }
    public String getDetail(){
        return detail;
    }
}
