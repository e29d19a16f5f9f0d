/*
 * Holds one app entry as public fields, with no validation.
 */
package com.teltario.zenlife.models;

import android.graphics.Bitmap;

public class App{
    public String name;
    public String id;
    public int iconResId;
    public String icon;
    public String category;
    public String appUrl;
    public int type;
    public int contentType;
    public int revision;
    public int downloads;
    public String query;
    public boolean localapp;
    public String intro;
    public String cateDesc;
    public String desc;
    public boolean isPartner;
    public String time;
    public int clickCount;
    public Bitmap assetImage;
    public boolean showTypeIcon;
    public AppInfo appInfo;
    /**
     * Only localapp is set here; every other field keeps its Java default (null, 0 or false) until
     * it is assigned.
     */
    public App(boolean localapp){
        this.localapp=localapp;
    }
	public App(){}
    /**
     * Shows only id, appUrl, revision, name, category, query and cateDesc; the icons, bitmap and
     * appInfo are left out.
     */
    @Override
    public String toString() {
        return "App [id=" + id + ", appUrl=" + appUrl + ", revision="
                + revision + ", name=" + name + ", category=" + category
                + ", query=" + query + ", cateDesc=" + cateDesc + "]";
    }
}
