/*
 * Describes a user's current package with fields and accessors, and can be Java-serialized. isVip
 * is the only accessor that derives a value, turning the int flag into a boolean.
 */
package com.teltario.zenlife.video.data;

import java.io.Serializable;

public class VideoUserPackage implements Serializable {
    int curPackageId;
    String packageName;
    String type;
    /**
     * A long, unlike the int fields, so it can hold values past the int range; no unit or lower
     * bound is enforced.
     */
    long remain;
    int bookedId;
    String validTime;
    int price;
    int isVip;


    /**
     * True only when the flag is exactly 1; a fresh object holds 0 and so returns false.
     */
    public boolean isVip() {
        return isVip == 1;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public long getRemain() {
        return remain;
    }

    public void setRemain(long remain) {
        this.remain = remain;
    }

    public int getCurPackageId() {
        return curPackageId;
    }

    public void setCurPackageId(int curPackageId) {
        this.curPackageId = curPackageId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getBookedId() {
        return bookedId;
    }

    public void setBookedId(int bookedId) {
        this.bookedId = bookedId;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getValidTime() {
        return validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
