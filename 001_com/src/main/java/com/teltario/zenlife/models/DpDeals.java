package com.teltario.zenlife.models;

import java.io.Serializable;

import java.util.ArrayList;
import java.util.List;

/**
 * Group-buying deals nearby as the deals service answers them (status, total_count, deals), and
 * the deals of one shop grouped under its title.
 */
public class DpDeals implements Serializable {

    public static class Deal implements Serializable {
        public String title;
        public String description;
        public double distance;
        public String image_url;
        public String deal_h5_url;
        public float list_price;
        public float current_price;
        public int purchase_count;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public double getDistance() {
            return distance;
        }

        public String getImage_url() {
            return image_url;
        }

        public String getDeal_h5_url() {
            return deal_h5_url;
        }

        public float getList_price() {
            return list_price;
        }

        public float getCurrent_price() {
            return current_price;
        }

        public int getPurchase_count() {
            return purchase_count;
        }
    }

    public String status;
    public int total_count;
    public List<Deal> deals = new ArrayList<Deal>();
    private String title;
    private String distance;
    private String h5Url;

    public List<Deal> getDeals() {
        return deals;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getH5Url() {
        return h5Url;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }
}
