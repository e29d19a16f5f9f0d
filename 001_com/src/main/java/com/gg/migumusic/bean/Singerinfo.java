/*
 * Mutable record of one singer's id, initial, name, introduction, picture, attribute and
 * operateType, all as Strings. Fields are public and also have getters and setters, so direct
 * writes and setter calls change the same value; nothing validates input or guards against null.
 */
package com.gg.migumusic.bean;

public class Singerinfo {

    public String songerId;
    /**
     * Stored as given; no code here derives it from songerName or limits it to one character.
     */
    public String songerInitial;
    public String songerName;
    public String songerIntroduce;
    public String songerPic;
    /**
     * Opaque text; this class gives it no meaning.
     */
    public String songerAttribute;
    public String operateType;

    public String getSongerId() {
        return songerId;
    }

    public void setSongerId(String songerId) {
        this.songerId = songerId;
    }

    public String getSongerInitial() {
        return songerInitial;
    }

    public void setSongerInitial(String songerInitial) {
        this.songerInitial = songerInitial;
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

    public String getSongerAttribute() {
        return songerAttribute;
    }

    public void setSongerAttribute(String songerAttribute) {
        this.songerAttribute = songerAttribute;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
