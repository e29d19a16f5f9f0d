package com.gg.migumusic.bean;

/**
 * The current user: phone number, and whether the member (VIP) and ringback tone subscriptions
 * are open. Both start closed and are set only from the subscription service's answers.
 */
public class Person {

    private String phone;
    private boolean vip;
    private boolean openColorRing;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public boolean isOpenColorRing() {
        return openColorRing;
    }

    public void setOpenColorRing(boolean openColorRing) {
        this.openColorRing = openColorRing;
    }
}
