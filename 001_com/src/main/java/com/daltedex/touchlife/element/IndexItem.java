package com.daltedex.touchlife.element;

/**
 * A service of the yellow-page index, opened by its key: its title and link.
 */
public class IndexItem {
    public final String mKey;
    public final String mTitle;
    public final CTLink mLink;

    public IndexItem(String key, String title, CTLink link) {
        mKey = key;
        mTitle = title;
        mLink = link;
    }
}
