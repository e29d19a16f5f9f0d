/*
 * Describes one shared piece of content, held as either an album or an item. It also records the
 * share time, a fans-only flag, share and click counts and the list of sharers. getShareName reads
 * contentType together with whichever of album or item is set to produce a display title.
 */
package com.teltario.zenlife.models;

import java.util.List;

public class ShareItem {

    private String id;
    //包括album, 和item两种对象，如果是album: 则album对象不为空; 如果是item:则item对象不为空。
    private String contentType;
    private ZLAlbum album;
    private ZLItem item;
    private long shareTime;

    private boolean fansOnly;
    private int shares;
    private int clicks;
    private List<Sharer> sharers;
    
    public String getId() {
        return id;
    }
    public void setId(String id) {
        this.id = id;
    }
    public String getContentType() {
        return contentType;
    }
    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
    public ZLAlbum getAlbum() {
        return album;
    }
    public void setAlbum(ZLAlbum album) {
        this.album = album;
    }
    public ZLItem getItem() {
        return item;
    }
    public void setItem(ZLItem item) {
        this.item = item;
    }
    public long getShareTime() {
        return shareTime;
    }
    public void setShareTime(long shareTime) {
        this.shareTime = shareTime;
    }
    public boolean isFansOnly() {
        return fansOnly;
    }
    public void setFansOnly(boolean fansOnly) {
        this.fansOnly = fansOnly;
    }
    public int getShares() {
        return shares;
    }
    public void setShares(int shares) {
        this.shares = shares;
    }
    public int getClicks() {
        return clicks;
    }
    public void setClicks(int clicks) {
        this.clicks = clicks;
    }
    public List<Sharer> getSharers() {
        return sharers;
    }
    public void setSharers(List<Sharer> sharers) {
        this.sharers = sharers;
    }
    
    /**
     * Returns the album title when contentType is "album" and album is non-null, and the item
     * title when it is "item" and item is non-null. Otherwise it returns null, so "item" with no
     * item set yields null. contentType must be non-null, because equals is called on it.
     */
    public String getShareName(){
        if (contentType.equals("album") && album != null) return album.getTitle();
        else if (contentType.equals("item") && item != null) return item.getTitle();
        return null;
    }
}
