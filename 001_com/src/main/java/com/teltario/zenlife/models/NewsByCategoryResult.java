/*
 * Holds one list of news items with a total count. The list has a setter but total does not, so
 * nothing in this class changes total from 0.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class NewsByCategoryResult {
    private int total;
    private ArrayList<ZlNews> list;
    public ArrayList<ZlNews> getList() {
        return list;
    }
    public void setList(ArrayList<ZlNews> data) {
        this.list = data;
    }
    public int getTotal() {
        return total;
    }
}
