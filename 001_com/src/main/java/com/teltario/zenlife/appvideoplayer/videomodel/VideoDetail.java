/*
 * Carries the fields describing one video record: identifiers and names, the people credited, a
 * creation time, a description, a numeric form type and a list of SubVideo entries. Every field is
 * set at once by the constructor and can be read or replaced through a matching getter and setter.
 */
package com.teltario.zenlife.appvideoplayer.videomodel;

import com.teltario.zenlife.video.data.SubVideo;

import java.util.List;

public class VideoDetail {
    private String recordId;
    private String shortName;
    private String videoName;
    /**
     * The VIP flag is kept as a string, so callers test its text rather than a boolean.
     */
    private String isVip;
    private String director;
    /**
     * The creation time is stored as given, with no parsing or format check.
     */
    private String createTime;
    private String actor;
    private String detail;
    private int formType;
    /**
     * The list reference passed in is stored and returned as is, so changes made through it show
     * in this object.
     */
    private List<SubVideo> subVideos;

    /**
     * Arguments arrive in the same order as the fields are declared, nine values followed by the
     * list, and none of them is checked for null.
     */
    public VideoDetail(String recordId, String shortName, String videoName, String isVip, String director,
                       String createTime, String actor, String detail, int formType, List<SubVideo> subVideos) {
        this.recordId = recordId;
        this.shortName = shortName;
        this.videoName = videoName;
        this.isVip = isVip;
        this.director = director;
        this.createTime = createTime;
        this.actor = actor;
        this.detail = detail;
        this.formType = formType;
        this.subVideos = subVideos;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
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

    public String getIsVip() {
        return isVip;
    }

    public void setIsVip(String isVip) {
        this.isVip = isVip;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getActor() {
        return actor;
    }

    public void setActor(String actor) {
        this.actor = actor;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public int getFormType() {
        return formType;
    }

    public void setFormType(int formType) {
        this.formType = formType;
    }

    public List<SubVideo> getSubVideos() {
        return subVideos;
    }

    public void setSubVideos(List<SubVideo> subVideos) {
        this.subVideos = subVideos;
    }
}
