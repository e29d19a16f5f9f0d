package com.teltario.zenlife.models;

import java.io.Serializable;

/**
 * A card of the card pool: the category it shows and the album it is bound to.
 */
public class CategoryCard implements Serializable {

    public static class Category implements Serializable {
        public String id;
        public String title;

        public Category() {
        }

        public Category(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    private String id;
    private Category category;
    private String title;
    public String albumId;
    private String icon;
    private String moreText;
    private int layout;
    private boolean isDefault;
    private boolean added;
    private boolean outOfCardPool;

    public String getId() {
        return id;
    }

    public String getIcon() {
        return icon;
    }

    public String getMoreText() {
        return moreText;
    }

    public int getLayout() {
        return layout;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isOutOfCardPool() {
        return outOfCardPool;
    }

    public void setOutOfCardPool(boolean outOfCardPool) {
        this.outOfCardPool = outOfCardPool;
    }

    public void setAlbumId(String albumId) {
        this.albumId = albumId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getAlbumId() {
        return albumId;
    }

    /**
     * The card's own title; a card that has none shows its category's title.
     */
    public String getTitle() {
        if (title != null) {
            return title;
        }
        return category == null ? null : category.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
