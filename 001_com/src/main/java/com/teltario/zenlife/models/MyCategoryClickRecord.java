package com.teltario.zenlife.models;

import java.io.Serializable;

public class MyCategoryClickRecord implements Serializable {

    private int clicks;
    private String categoryId;
    private String categoryName;

    public int getClicks() {
        return clicks;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
