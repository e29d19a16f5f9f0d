/*
 * Holds two VideoPrice lists kept apart by name, non-VIP and VIP; nothing here checks each
 * element's isVip flag or copies either list.
 */
package com.teltario.zenlife.video.data;

import java.util.ArrayList;

public class VideoPriceV2 {
    ArrayList<VideoPrice> noVipList;
    ArrayList<VideoPrice> vipList;

    public ArrayList<VideoPrice> getNoVipList() {
        return noVipList;
    }

    public void setNoVipList(ArrayList<VideoPrice> noVipList) {
        this.noVipList = noVipList;
    }

    public ArrayList<VideoPrice> getVipList() {
        return vipList;
    }

    public void setVipList(ArrayList<VideoPrice> vipList) {
        this.vipList = vipList;
    }
}
