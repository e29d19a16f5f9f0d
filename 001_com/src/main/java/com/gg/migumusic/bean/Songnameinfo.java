/*
 * Mutable record of one song: ids, names, dates, description, picture and three support flags, all
 * stored as public String fields with matching getters and setters. No value is parsed or
 * validated, so every field is null until set, and a direct field write has the same effect as the
 * setter.
 */
package com.gg.migumusic.bean;

public class Songnameinfo {
    public String musicId;
    public String musicName;
    /**
     * Spelled singerId while the name field is songerName, so the accessors are getSingerId and
     * getSongerName; match these spellings exactly when mapping data by name.
     */
    public String singerId;
    public String songerName;//演唱者
    /**
     * Both dates stay raw strings; nothing here parses or compares them.
     */
    public String expiryDate;
    public String musicExplain;
    public String publishDate;
    public String operateType;
    /**
     * The three isSupport fields are Strings, not booleans, so callers test them by comparing
     * text, and null means unset.
     */
    public String isSupportDolby;
    /**
     * Picture reference kept as given; not loaded or checked.
     */
    public String musicPic;
    public String isSupport320;
    public String isSupportLossless;

    public String getSongerName() {
        return songerName;
    }

    public void setSongerName(String songerName) {
        this.songerName = songerName;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getSingerId() {
        return singerId;
    }

    public void setSingerId(String singerId) {
        this.singerId = singerId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public String getMusicExplain() {
        return musicExplain;
    }

    public void setMusicExplain(String musicExplain) {
        this.musicExplain = musicExplain;
    }

    public String getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(String publishDate) {
        this.publishDate = publishDate;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getIsSupportDolby() {
        return isSupportDolby;
    }

    public void setIsSupportDolby(String isSupportDolby) {
        this.isSupportDolby = isSupportDolby;
    }

    public String getMusicPic() {
        return musicPic;
    }

    public void setMusicPic(String musicPic) {
        this.musicPic = musicPic;
    }

    public String getIsSupport320() {
        return isSupport320;
    }

    public void setIsSupport320(String isSupport320) {
        this.isSupport320 = isSupport320;
    }

    public String getIsSupportLossless() {
        return isSupportLossless;
    }

    public void setIsSupportLossless(String isSupportLossless) {
        this.isSupportLossless = isSupportLossless;
    }

}
