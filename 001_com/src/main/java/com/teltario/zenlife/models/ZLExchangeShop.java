/*
 * A serializable model of one exchange shop: identity, display text, icon and image references, a
 * total value, several link fields, an app package name and two lists of ZLExchangeItem entries.
 * Its state lives only in its private fields and is read and written through plain accessors.
 * getDummyList is the one method that builds instances itself.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ZLExchangeShop implements Serializable {
    
    private static final long serialVersionUID = -1L;

    private String id;

    private String title;

    private int totalValue;

    private String icon;

    private String image;

    private String desc;

    private String appUrl;

    private String webSiteUrl;

    private String webAppUrl;
    
    private String appPackageName;
    
    private List<ZLExchangeItem> goods;
    
    /**
     * Starts as an empty list, so getMergerGoods returns a usable list on a new instance, while
     * goods stays null until setGoods is called; setMergerGoods can still replace it with null.
     */
    private List<ZLExchangeItem> mergerGoods = new ArrayList<ZLExchangeItem>();;

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getTotalValue() {
        return totalValue;
    }

    public void setTotalValue(int totalValue) {
        this.totalValue = totalValue;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAppUrl() {
        return appUrl;
    }

    public void setAppUrl(String appUrl) {
        this.appUrl = appUrl;
    }

    public String getWebSiteUrl() {
        return webSiteUrl;
    }

    public void setWebSiteUrl(String webSiteUrl) {
        this.webSiteUrl = webSiteUrl;
    }

    public String getWebAppUrl() {
        return webAppUrl;
    }

    public void setWebAppUrl(String webAppUrl) {
        this.webAppUrl = webAppUrl;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public List<ZLExchangeItem> getGoods() {
        return goods;
    }

    public void setGoods(List<ZLExchangeItem> goods) {
        this.goods = goods;
    }

    public List<ZLExchangeItem> getMergerGoods() {
        return mergerGoods;
    }

    public void setMergerGoods(List<ZLExchangeItem> mergerGoods) {
        this.mergerGoods = mergerGoods;
    }
    
    /**
     * Builds three shops with ids "1", "2" and "3", each given only an id, title, icon and image;
     * every other field keeps its default, so totalValue is 0, goods is null and mergerGoods is
     * empty. The raw ArrayList return type gives callers no element type, so each entry must be
     * cast to ZLExchangeShop.
     */
    public static ArrayList getDummyList() {
        ArrayList<ZLExchangeShop> list = new ArrayList<ZLExchangeShop>();
        ZLExchangeShop e = new ZLExchangeShop();
        e.setId("1");
        e.setIcon("http://cdn.example/images/5e/45/ac8a505ef993417df8524aede10c.png");
        e.setImage("http://cdn.example/images/51/ea/bfc253dd7bfd0416b2d5ec11829f.png");
        e.setTitle("一号店");
        ZLExchangeShop e2 = new ZLExchangeShop();
        e2.setId("2");
        e2.setTitle("去哪儿");
        e2.setIcon("http://cdn.example/images/23/fa/692eecb4e390b028ad84a52c96ec.png");
        e2.setImage("http://cdn.example/images/97/40/986489414c3f9184194b5e9661f6.png");
        ZLExchangeShop e3 = new ZLExchangeShop();
        e3.setId("3");
        e3.setTitle("携程");
        e3.setIcon("http://cdn.example/images/22/6d/8e7b92da805d840bc6c180b1b36e.png");
        e3.setImage("http://cdn.example/images/bf/07/8a05a4627e99f3a347b60ef0ef92.png");
        // The shops are added in id order, so index 0 holds id "1" and index 2 holds id "3".
        list.add(e);
        list.add(e2);
        list.add(e3);
        return list;
    }
    
}
