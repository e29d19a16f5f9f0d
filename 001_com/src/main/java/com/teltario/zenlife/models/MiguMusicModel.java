/*
 * Holds one music item as private fields, each with a getter and setter. The two times are longs
 * and itemId is an int. The remaining fields are Strings, except lrc, which is typed Object. No
 * setter checks or converts its value.
 */
package com.teltario.zenlife.models;

public class MiguMusicModel {

    /**
     * The flags are Strings, not booleans, so checking them needs string comparison.
     */
    private String publishFlag;
    private String musicName;
    private String deleteFlag;
    /**
     * durl through durl4 are separate strings, and nothing in this class links or orders them.
     */
    private String durl3;
    private int itemId;
    private String picUrl;
    private String durl4;
    private String createBy;
    private String musicId;
    /**
     * createTime and modifiedTime are plain longs, and no unit is enforced here.
     */
    private long createTime;
    private String sortNum;
    private String modifiedBy;
    private long modifiedTime;
    private String songerName;
    /**
     * Typed Object, so any value can be stored, and a reader must check the runtime type and cast
     * it before use.
     */
    private Object lrc;
    private String durl;
    private String durl2;

    public long getModifiedTime() {
        return modifiedTime;
    }

    public void setModifiedTime(long modifiedTime) {
        this.modifiedTime = modifiedTime;
    }

    public String getDurl() {
        return durl;
    }

    public void setDurl(String durl) {
        this.durl = durl;
    }

    public String getPublishFlag() {
        return publishFlag;
    }

    public void setPublishFlag(String publishFlag) {
        this.publishFlag = publishFlag;
    }

    public String getMusicName() {
        return musicName;
    }

    public void setMusicName(String musicName) {
        this.musicName = musicName;
    }

    public String getDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(String deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDurl3() {
        return durl3;
    }

    public void setDurl3(String durl3) {
        this.durl3 = durl3;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getDurl4() {
        return durl4;
    }

    public void setDurl4(String durl4) {
        this.durl4 = durl4;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getMusicId() {
        return musicId;
    }

    public void setMusicId(String musicId) {
        this.musicId = musicId;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getSortNum() {
        return sortNum;
    }

    public void setSortNum(String sortNum) {
        this.sortNum = sortNum;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public void setModifiedBy(String modifiedBy) {
        this.modifiedBy = modifiedBy;
    }

    public String getSongerName() {
        return songerName;
    }

    public void setSongerName(String songerName) {
        this.songerName = songerName;
    }

    public Object getLrc() {
        return lrc;
    }

    public void setLrc(Object lrc) {
        this.lrc = lrc;
    }

    public String getDurl2() {
        return durl2;
    }

    public void setDurl2(String durl2) {
        this.durl2 = durl2;
    }
}
