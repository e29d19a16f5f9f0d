/*
 * Holds a list of items with a long timestamp and a link to more.
 */
package com.teltario.zenlife.models;

import java.util.ArrayList;

public class NewsAlbum {
    public ArrayList<ZLItem> list;
    public long timestamp;
    public String moreLink;
}
