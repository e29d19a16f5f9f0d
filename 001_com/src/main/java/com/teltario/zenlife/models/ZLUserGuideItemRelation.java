/*
 * A serializable link between one ZLUserGuideItem and one ZLUserGuideSubItem, with its own numeric
 * id and an order number. Nothing here sorts by orderNo; the value is stored and returned
 * unchanged.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;

public class ZLUserGuideItemRelation implements Serializable {
    private int id;
    private ZLUserGuideItem zlUserGuideItem;
    private ZLUserGuideSubItem zlUserGuideSubItem;

    public ZLUserGuideSubItem getZlUserGuideSubItem() {
        return zlUserGuideSubItem;
    }

    public void setZlUserGuideSubItem(ZLUserGuideSubItem zlUserGuideSubItem) {
        this.zlUserGuideSubItem = zlUserGuideSubItem;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ZLUserGuideItem getZlUserGuideItem() {
        return zlUserGuideItem;
    }

    public void setZlUserGuideItem(ZLUserGuideItem zlUserGuideItem) {
        this.zlUserGuideItem = zlUserGuideItem;
    }

    public int getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(int orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Declared after its accessors; as an int it is 0 when never set.
     */
    private int orderNo;

}
