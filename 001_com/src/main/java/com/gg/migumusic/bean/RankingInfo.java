package com.gg.migumusic.bean;

import java.util.ArrayList;

/**
 * Answer of the ranking request: the ranking lists, each with its id, name and picture.
 */
public class RankingInfo {

    private ArrayList<ListInfo> data;

    public ArrayList<ListInfo> getData() {
        return data;
    }

    public static class ListInfo {
        private String listId;
        private String listName;
        private String listPic;

        public String getListId() {
            return listId;
        }

        public String getListName() {
            return listName;
        }

        public String getListPic() {
            return listPic;
        }
    }
}
