/*
 * A serializable content model that holds an id, display text, counters, flags, a source string
 * and an optional list of ZLItem children. The source string decides the id callers see: getId
 * reads an album id out of album-style sources and otherwise keeps the stored id. Both setItems
 * and addItem stamp that derived id onto children as their album id. The type checks over the
 * children compare each item's type string with "music" or "book". Because the derived id depends
 * on source, the source in place when items are added decides which id the children receive.
 */
package com.teltario.zenlife.models;

import java.io.Serializable;
import java.util.ArrayList;

import will.utils.NetworkUtils2;

public class ZLInfo implements Serializable {

    public enum TYPE {
        album, item;
    }

    private static final long serialVersionUID = -1L;
    private String id;
    private int realId;
    private String poster;
    private String title;
    private String desc;
    private String categoryId;
    private String category;
    private int downloads;
    private int shares;
    private int clicks;
    private int favors;
    private String source;
    private String ownerId;
    private String owner;
    private ArrayList<ZLItem> items;
    private boolean clicked;
    private boolean isMyFavor;
    private boolean isFromFlowNewsItem;
    private boolean isFromFlow;
    private String keyword;
    
    /**
     * getId tests the same literal strings directly instead of reading these constants, while
     * isSysSubject uses SOURCE_THEME_ALBUMS.
     */
    public static final String SOURCE_THEME_ALBUMS = "albums://";
    public static final String SOURCE_THEME_ALBUM = "album://";

    public static final String SOURCE_THEME_HTTPS = "https://";

    public static final String SOURCE_THEME_HTTP = "http://";

    public String proxyAppId;

    public Integer appId;

    public String appPackageName;

    public void setProxyAppId(String appId) {
        this.proxyAppId = appId;
    }

    public Integer getAppId() {
        return appId;
    }

    public void setAppId(Integer appId) {
        this.appId = appId;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public int getRealId() {
        return realId;
    }

    public void setRealId(int realId) {
        this.realId = realId;
    }

    public boolean isFromFlow() {
        return isFromFlow;
    }

    public void setFromFlow(boolean isFromFlow) {
        this.isFromFlow = isFromFlow;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPoster() {
        return poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public boolean isMyFavor() {
        return isMyFavor;
    }

    public void setMyFavor(boolean isMyFavor) {
        this.isMyFavor = isMyFavor;
    }

    public ArrayList<ZLItem> getItems() {
        return items;
    }

    /**
     * Requires items to be non-null; the array is sized to the list, so its length equals
     * items.size().
     */
    public ZLItem[] getItemsArr() {
        return items.toArray(new ZLItem[items.size()]);
    }

    /**
     * Keeps the list passed in and fills in the album id only on children whose own album id is
     * null, using the derived getId. Children that already carry an album id keep it, and nothing
     * is stamped when getId is null.
     */
    public void setItems(ArrayList<ZLItem> items) {
        this.items = items;
        if (items != null) {
            for (ZLItem zlItem : items) {
                if (zlItem.getZlAlbumId() == null && this.getId() != null) {
                    zlItem.setZlAlbumId(this.getId());
                }
            }
        }
    }

    /**
     * Creates the list on first use. Unlike setItems, this overwrites any album id the item
     * already has whenever getId is non-null.
     */
    public void addItem(ZLItem item) {
        if (items == null) {
            items = new ArrayList<ZLItem>();
        }
        if (this.getId() != null) {
            item.setZlAlbumId(getId());
        }
        items.add(item);
    }

    public boolean hasMusicItem() {
        if (items != null && items.size() > 0) {
            for (ZLItem item : items) {
                if ("music".equals(item.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Checks the same condition as hasMusicItem: true as soon as one child has type "music". The
     * children's download flag is not consulted.
     */
    public boolean hasCanDownloadItems() {
        if (items != null && items.size() > 0) {
            for (ZLItem item : items) {
                if ("music".equals(item.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasBookItem() {
        if (items != null && items.size() > 0) {
            for (ZLItem item : items) {
                if ("book".equals(item.getType())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null when items is null or empty, but an empty new list when items exist and none
     * has type "music", so callers must handle both. The returned list is new, while its elements
     * are the same objects as in items.
     */
    public ArrayList<ZLItem> getMusicItems() {
        ArrayList<ZLItem> musicItems = null;
        if (items != null && items.size() > 0) {
            musicItems = new ArrayList<ZLItem>();
            for (ZLItem item : items) {
                if ("music".equals(item.getType())) {
                    musicItems.add(item);
                }
            }
        }
        return musicItems;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    // Album sources carry the album id after their scheme; web sources fall back to the stored id
    public String getId() {
        String resId = id;
        if (!NetworkUtils2.isBlank(source) && !(source.startsWith("http://") || source.startsWith("https://"))) {
            resId = source;
            if (source.startsWith("albums://")) {
                resId = source.substring("albums://".length());
            } else {
                if (source.startsWith("album://")) {
                    resId = source.substring("album://".length());
                }
            }
        }
        return resId;
    }

    public boolean isSysSubject() {
        return source != null && source.startsWith(SOURCE_THEME_ALBUMS);
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getDownloads() {
        return downloads;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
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

    public int getFavors() {
        return favors;
    }

    public void setFavors(int favors) {
        this.favors = favors;
    }

    public boolean isFromFlowNewsItem() {
        return isFromFlowNewsItem;
    }

    public void setFromFlowNewsItem(boolean isFromFlowNewsItem) {
        this.isFromFlowNewsItem = isFromFlowNewsItem;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Prints the stored id field, not the derived getId, so the logged id can differ from the
        // one used for album stamping and by ZLItem.equals.
        builder.append("ZLInfo{id='").append(id).append("', realId='").append(realId).append("', poster='")
                .append(poster).append("', title='").append(title).append("', desc='").append(desc).append("', categoryId='")
                .append(categoryId).append("', category='").append(category).append("', downloads=").append(downloads)
                .append(", shares=").append(shares).append(", clicks=").append(clicks).append(", favors=")
                .append(favors).append(", source='").append(source).append("', ownerId='").append(ownerId)
                .append("', owner='").append(owner).append("', items=").append(items).append(", clicked=").append(clicked)
                .append(", isMyFavor=").append(isMyFavor).append(", isFromFlowNewsItem=").append(isFromFlowNewsItem)
                .append(", isFromFlow=").append(isFromFlow).append(", keyword='").append(keyword).append("'}");
        return builder.toString();
    }
}
