/*
 * Read-only model of a news entry with thumbnails, title, source, post time, URL, timestamp,
 * description and category. It has no setters, so its package-private fields are filled from
 * outside these getters. toZLInfo turns an entry into a ZLItem for the generic content code.
 */
package com.teltario.zenlife.models;

public class ZlNews {
    String id;
    String thumb;
    String thumbBig;
    String thumbRecommend;
    String title;
    String source;
    String postTime;
    String url;
    long timestamp;
    String description;
    ZlNewsCategoryM category;
    public String getDescription(){
    	return description;
    }
    public ZlNewsCategoryM getCategoryM() {
		return category;
	}
	public String getId() {
        return id;
    }
    public String getThumbBig(){
        return thumbBig;
    }
    public String getThumb() {
        return thumb;
    }
    public String getThumbRecommend() {
		return thumbRecommend;
	}
    public String getUrl() {
        return url;
    }
    public String getTitle() {
        return title;
    }
    public String getPostTime() {
        return postTime;
    }   
    public long getTimeStamp(){
    	return timestamp;
    }
    public ZLInfo toZLInfo(){
    	ZLItem zlInfo = new ZLItem();
    	zlInfo.setId(this.id);
    	zlInfo.setPoster(getThumb());
    	zlInfo.setTitle(this.getTitle());
    	zlInfo.setDesc(getDescription());
    	zlInfo.setType("news");
    	zlInfo.setCategoryId("AI7");
    	zlInfo.setCategory("新闻");
    	zlInfo.setSource(getUrl());
    	return zlInfo;
    }
   
}
