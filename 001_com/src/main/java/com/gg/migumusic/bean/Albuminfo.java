/*
 * Plain mutable holder for one album's details together with the id, name, introduction and
 * picture of its singer, each field reached through a matching getter and setter pair. Every value
 * is kept as a String, including publishTime and operateType, and no setter parses, validates or
 * rejects null, so a field stays null until it is set.
 */
package com.gg.migumusic.bean;

public class Albuminfo {

    private String albumId;
    /**
     * The four songer fields use the same names as in Singerinfo, so values can be copied across
     * field by field.
     */
    private String songerId;
    private String albumInitial;
    private String albumName;
    private String albumIntroduce;
    /**
     * Holds whatever string the caller supplies; it is not loaded or checked here.
     */
    private String albumPic;
    /**
     * Kept as raw text; nothing here converts it to a date or checks its format.
     */
    private String publishTime;
    private String operateType;
    private String songerName;
    private String songerIntroduce;
    private String songerPic;

    public String getAlbumId() {
        return albumId;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public String getSongerId() {
        return songerId;
    }

    public void setSongerId(String songerId) {
        this.songerId = songerId;
    }

    public String getAlbumInitial() {
        return albumInitial;
    }

    public void setAlbumInitial(String albumInitial) {
        this.albumInitial = albumInitial;
    }

    public String getAlbumName() {
        return albumName;
    }

    public void setAlbumName(String albumName) {
        this.albumName = albumName;
    }

    public String getAlbumIntroduce() {
        return albumIntroduce;
    }

    public void setAlbumIntroduce(String albumIntroduce) {
        this.albumIntroduce = albumIntroduce;
    }

    public String getAlbumPic() {
        return albumPic;
    }

    public void setAlbumPic(String albumPic) {
        this.albumPic = albumPic;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }

    public String getSongerName() {
        return songerName;
    }

    public void setSongerName(String songerName) {
        this.songerName = songerName;
    }

    public String getSongerIntroduce() {
        return songerIntroduce;
    }

    public void setSongerIntroduce(String songerIntroduce) {
        this.songerIntroduce = songerIntroduce;
    }

    public String getSongerPic() {
        return songerPic;
    }

    public void setSongerPic(String songerPic) {
        this.songerPic = songerPic;
    }
}
