package com.gg.migumusic.bean;

import java.io.Serializable;

/**
 * One song, local (from the media library) or online (from the music server). The fields follow
 * the columns of MusicDatabaseHelper; online songs carry their play and download addresses in
 * durl..durl4 (durl2 standard, durl3 high, durl4 lossless quality).
 */
public class Music implements Serializable, Cloneable {
    /**
     * MusicType.LOCAL 或 MusicType.ONLINE. Songs from the server (and from the life-services app's
     * card) come without it, so a song is online unless it is set LOCAL.
     */
    private int type = MusicType.ONLINE;
    private long id;// 本地音乐在媒体库中的ID
    private String title;
    private String artist;
    private String album;
    private long duration;
    private String uri;
    private String coverUri;
    private String fileName;
    private long fileSize;
    private String year;
    private String sortLetters;
    private String listName;
    private String musicId;
    private String sortNum;
    private String listId;
    private String publish;
    private String flag;
    private String picUrl;
    private String songerName;
    private String musicName;
    private String durl;
    private String durl2;
    private String durl3;
    private String durl4;
    private int isDownload;// 1 表示已下载到本地

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArtist() {
        return artist;
    }

    public void setArtist(String artist) {
        this.artist = artist;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getCoverUri() {
        return coverUri;
    }

    public void setCoverUri(String coverUri) {
        this.coverUri = coverUri;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getListId() {
        return listId;
    }

    public void setListId(String listId) {
        this.listId = listId;
    }

    public String getPublish() {
        return publish;
    }

    public void setPublish(String publish) {
        this.publish = publish;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSongerName() {
        return songerName;
    }

    public void setSongerName(String songerName) {
        this.songerName = songerName;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getDurl() {
        return durl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getDurl2() {
        return durl2;
    }

    public void setDurl2(String durl2) {
        this.durl2 = durl2;
    }

    public String getDurl3() {
        return durl3;
    }

    public void setDurl3(String durl3) {
        this.durl3 = durl3;
    }

    public String getDurl4() {
        return durl4;
    }

    public void setDurl4(String durl4) {
        this.durl4 = durl4;
    }

    public int getIsDownload() {
        return isDownload;
    }

    public void setIsDownload(int isDownload) {
        this.isDownload = isDownload;
    }

    /**
     * A field-by-field copy, so a download can change its copy (uri, isDownload) without touching
     * the song shown in a list.
     */
    @Override
    public Music clone() {
        try {
            return (Music) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
