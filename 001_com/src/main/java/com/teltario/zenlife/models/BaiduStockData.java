/*
 * Holds one stock group with its list of stock entries and a link to more.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class BaiduStockData {
    String h5Url;
    String group_id;
    String group_name;
    String unid;
    ArrayList<BaiduStockDetail> stock;
    public ArrayList<BaiduStockDetail> getList() {
        return stock;
    }
    public String getMoreUrl() {
        return h5Url;
    }
    /**
     * Copies the given entries into a list this object owns, so later changes to the caller's list
     * do not show here. A null argument makes addAll throw.
     */
    public void setList(ArrayList<BaiduStockDetail> list) {
        if(this.stock == null) {
            this.stock = new ArrayList<BaiduStockDetail>();
        }
        if(this.stock != null) {
            this.stock.clear();
            this.stock.addAll(list);
        }
    }
}
