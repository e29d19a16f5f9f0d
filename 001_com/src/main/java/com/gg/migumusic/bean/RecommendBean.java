package com.gg.migumusic.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the recommend request: one entry per section ("Banner", "每日推荐", "精选专辑",
 * "新碟上架", "Banner_H5"), each with its items.
 */
public class RecommendBean {

    private List<ItemType> data;

    public List<ItemType> getData() {
        return data;
    }

    public static class ItemType {
        private String itemTypeName;
        private ArrayList<MusicItems> musicItems;

        public String getItemTypeName() {
            return itemTypeName;
        }

        public ArrayList<MusicItems> getMusicItems() {
            return musicItems;
        }
    }
}
